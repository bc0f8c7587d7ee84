// Part of the stand-in for the app's servers (app API, OpenID provider, web portal), for development and tests on
// this machine: the app API under /api/ (the calls of the app's api.ApiService), answered from the server's state.
// Account calls, the shift plan and mail need a valid Bearer access token (401 without). Write calls answer HTTP 200
// with the outcome in the GenericResponseDto's code (200 done, 400 invalid input, 403 not allowed, 404 unknown id).
package com.cytafen.pushapp.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.Collator;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

final class AppApi {
    /** The apiNames of the app's ContactType, without its "Bitte auswählen..." placeholder. */
    static final Set<String> CONTACT_MEDIA = Set.of("E-Mail dienstlich", "E-Mail privat", "Internet-Seite dienstlich",
            "Internet-Seite privat", "Mobil dienstlich", "Mobil privat", "Telefon dienstlich", "Telefon privat",
            "Fax dienstlich", "Fax privat");
    static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]{2,}");
    static final int MIN_PASSWORD_LENGTH = 8;

    private final State state;
    private final OpenIdProvider oidc;

    AppApi(State state, OpenIdProvider oidc) {
        this.state = state;
        this.oidc = oidc;
    }

    /** Matches the request's path segments (after /api/) against a pattern; "*" matches any one segment. */
    private static final class Route {
        final Http h;
        final String[] p;
        boolean pathKnown;

        Route(Http h) {
            this.h = h;
            // Drops the first five characters, the "/api/" prefix, so "/api/account/contacts/7"
            // gives [account, contacts, 7]; "/api" or "/api/" gives no segments.
            String rest = h.path.length() > 5 ? h.path.substring(5) : "";
            // split drops trailing empty strings, so "account/" gives [account]; an empty middle
            // segment, as in "a//b", stays as "".
            this.p = rest.isEmpty() ? new String[0] : rest.split("/");
        }

        /**
         * Marks the path as known whatever the method, so unknown() can answer 405 for a known
         * path with the wrong method instead of 404. HEAD passes wherever GET does.
         */
        boolean is(String method, String... pattern) {
            if (pattern.length != p.length) return false;
            for (int i = 0; i < p.length; i++) {
                if (!pattern[i].equals("*") && !pattern[i].equals(p[i])) return false;
            }
            pathKnown = true;
            return h.method.equals(method) || (method.equals("GET") && h.method.equals("HEAD"));
        }
    }

    void handle(Http h) throws IOException {
        Route r = new Route(h);
        String first = r.p.length > 0 ? r.p[0] : "";
        // The token check comes before any routing, so every path under these three, unknown ones
        // included, answers 401 without a valid token.
        if (first.equals("account") || first.equals("shift-plan") || first.equals("mail")) {
            State.User user = oidc.userFor(h.bearerToken());
            if (user == null) {
                // A Bearer challenge, sent whenever userFor finds no user for the token.
                h.exchange.getResponseHeaders().set("WWW-Authenticate", "Bearer realm=\"members\", error=\"invalid_token\"");
                // generic's first number is the HTTP status, the second the body's code; here both
                // are 401, while the write calls' input errors answer 200 with code 400.
                h.generic(401, 401, "Nicht angemeldet oder Zugangstoken abgelaufen", null);
                return;
            }
            authenticated(r, user);
        } else if (r.is("GET", "navigation", "*")) {
            navigation(h, r.p[1]);
        } else if (r.is("GET", "teasers", "*")) {
            teaser(h, r.p[1]);
        } else if (r.is("GET", "glossaries", "*")) {
            glossary(h, r.p[1]);
        } else if (r.is("GET", "agencies")) {
            searchAgencies(h, Http.get(h.query, "search"));
        } else if (r.is("GET", "agencies", "extensions", "*")) {
            agencyOffice(h, r.p[2], false);
        } else if (r.is("GET", "agencies", "*")) {
            agencyOffice(h, r.p[1], true);
        } else if (r.is("GET", "address", "cities")) {
            cities(h);
        } else if (r.is("GET", "address", "streets")) {
            streets(h);
        } else if (r.is("GET", "address", "house-numbers")) {
            houseNumbers(h);
        } else {
            unknown(r);
        }
    }

    private void authenticated(Route r, State.User user) throws IOException {
        Http h = r.h;
        // Account, shift-plan and mail work runs under the lock on state, so concurrent requests
        // can't interleave changes to accounts, users or the outbox.
        synchronized (state) {
            if (r.is("GET", "account", "personal-data")) personalData(h, user);
            else if (r.is("POST", "account", "login-email")) updateLoginEmail(h, user);
            else if (r.is("POST", "account", "reset-registry")) resetRegistry(h, user);
            else if (r.is("POST", "account", "password")) changePassword(h, user);
            else if (r.is("POST", "account", "contacts")) saveContact(h, user, null);
            else if (r.is("PUT", "account", "contacts", "*")) saveContact(h, user, r.p[2]);
            else if (r.is("DELETE", "account", "contacts", "*")) deleteContact(h, user, r.p[2]);
            else if (r.is("POST", "account", "addresses")) saveAddress(h, user, null);
            else if (r.is("PUT", "account", "addresses", "*")) saveAddress(h, user, r.p[2]);
            else if (r.is("DELETE", "account", "addresses", "*")) deleteAddress(h, user, r.p[2]);
            else if (r.is("POST", "shift-plan", "ics")) shiftPlanIcs(h);
            else if (r.is("POST", "mail")) sendMail(h, user);
            else unknown(r);
        }
    }

    private static void unknown(Route r) throws IOException {
        if (r.pathKnown) r.h.generic(405, 405, "Methode " + r.h.method + " nicht erlaubt für " + r.h.path, null);
        else r.h.generic(404, 404, "Unbekannter Pfad: " + r.h.path, null);
    }

    // ---- content

    private void navigation(Http h, String area) throws IOException {
        JsonArray items = new JsonArray();
        boolean known = false;
        for (JsonElement item : state.navigationItems) {
            // Areas match ignoring case.
            if (item.getAsJsonObject().get("area").getAsString().equalsIgnoreCase(area)) {
                items.add(item.deepCopy());
                known = true;
            }
        }
        JsonObject body = new JsonObject();
        body.add("navigationItems", items);
        // An area with no items counts as unknown: code 404 inside an HTTP 200 answer.
        body.addProperty("code", known ? 200 : 404);
        body.addProperty("message", known ? "OK" : "Unbekannter Bereich: " + area);
        h.json(200, body);
    }

    private void teaser(Http h, String componentName) throws IOException {
        JsonElement teaser = state.teasers.get(componentName);
        if (teaser == null) h.generic(404, 404, "Unbekannte Komponente: " + componentName, null);
        else h.json(200, teaser.deepCopy());
    }

    private void glossary(Http h, String type) throws IOException {
        // Gson gives null for a missing member, hence the 404; a member that isn't an array throws
        // instead.
        JsonArray entries = state.glossaries.getAsJsonArray(type);
        if (entries == null) {
            h.generic(404, 404, "Unbekanntes Glossar: " + type, null);
            return;
        }
        List<JsonElement> sorted = new ArrayList<>();
        entries.forEach(e -> sorted.add(e.deepCopy()));
        // German collation sorts Ä, Ö and Ü with A, O and U rather than after Z, where String
        // order puts them.
        Collator collator = Collator.getInstance(Locale.GERMAN);
        sorted.sort(Comparator.comparing(e -> e.getAsJsonObject().get("headline").getAsString(), collator));
        JsonArray items = new JsonArray();
        sorted.forEach(items::add);
        JsonObject body = new JsonObject();
        body.add("glossaryItems", items);
        h.json(200, body);
    }

    // ---- agencies: each has a main office ("main") and branch offices ("extensions"), all in AgencyDetail's format

    private void searchAgencies(Http h, String search) throws IOException {
        // Lower-cased with German rules; an empty or blank search matches nothing and gives three
        // empty lists.
        String q = search.trim().toLowerCase(Locale.GERMAN);
        JsonArray infos = new JsonArray();
        JsonArray units = new JsonArray();
        JsonArray extensions = new JsonArray();
        for (JsonElement a : state.agencies) {
            JsonObject agency = a.getAsJsonObject();
            JsonObject main = agency.getAsJsonObject("main");
            // An agency is a hit when its xmlContentName, its main office or any branch office
            // matches; then all its branch offices are listed, not only the matching ones.
            boolean hit = !q.isEmpty() && (agency.get("xmlContentName").getAsString().contains(q) || matches(main, q));
            for (JsonElement e : agency.getAsJsonArray("extensions")) hit |= !q.isEmpty() && matches(e.getAsJsonObject(), q);
            if (!hit) continue;
            JsonObject info = new JsonObject();
            info.addProperty("id", main.get("ID").getAsString());
            info.addProperty("addressId", main.get("ADR_ID").getAsString());
            info.addProperty("zip", zip(main));
            info.addProperty("city", main.get("ORT").getAsString());
            info.addProperty("xmlContentName", agency.get("xmlContentName").getAsString());
            infos.add(info);
            units.add(nameEntry(main));
            for (JsonElement e : agency.getAsJsonArray("extensions")) extensions.add(nameEntry(e.getAsJsonObject()));
        }
        JsonObject body = new JsonObject();
        body.add("organizationUnitAddressInfos", infos);
        body.add("organizationUnitDetails", units);
        body.add("organizationUnitSubsideryDetails", extensions);
        h.json(200, body);
    }

    private static boolean matches(JsonObject office, String q) {
        return office.get("VS_NAME").getAsString().toLowerCase(Locale.GERMAN).contains(q)
                || office.get("ORT").getAsString().toLowerCase(Locale.GERMAN).contains(q)
                || zip(office).startsWith(q);
    }

    private static String zip(JsonObject office) {
        // PLZ is held as a number, so leading zeros are put back: 1067 gives "01067".
        return String.format("%05d", office.get("PLZ").getAsInt());
    }

    private static JsonObject nameEntry(JsonObject office) {
        JsonObject o = new JsonObject();
        o.addProperty("addressId", office.get("ADR_ID").getAsString());
        o.addProperty("name", office.get("VS_NAME").getAsString());
        return o;
    }

    /** By ogsId (an agency's main office) or by addressId (any office, branch offices included). */
    private void agencyOffice(Http h, String id, boolean byOgsId) throws IOException {
        JsonObject found = null;
        // No break: when several offices share the id, the last one found wins.
        for (JsonElement a : state.agencies) {
            JsonObject agency = a.getAsJsonObject();
            JsonObject main = agency.getAsJsonObject("main");
            if (byOgsId) {
                if (main.get("ID").getAsString().equals(id)) found = main;
            } else {
                if (main.get("ADR_ID").getAsString().equals(id)) found = main;
                for (JsonElement e : agency.getAsJsonArray("extensions")) {
                    if (e.getAsJsonObject().get("ADR_ID").getAsString().equals(id)) found = e.getAsJsonObject();
                }
            }
        }
        JsonObject body = new JsonObject();
        // Here code is the text "200" or "404", not a number; the HTTP status is 200 either way.
        body.addProperty("code", found == null ? "404" : "200");
        body.addProperty("message", found == null ? "Keine Geschäftsstelle mit " + (byOgsId ? "ogsId " : "addressId ") + id : "OK");
        body.add("ogsEntry", found == null ? JsonNull.INSTANCE : found.deepCopy());
        h.json(200, body);
    }

    // ---- address directory: result "OK" with the matches (an empty list when nothing matches),
    // "INVALID_INPUT" when the query lacks what it needs

    private void cities(Http h) throws IOException {
        String postalCode = Http.get(h.query, "postalCode").trim();
        String place = Http.get(h.query, "place").trim();
        // At least one of postalCode and place is needed; both match as prefixes (place ignoring
        // case), and an empty one matches everything.
        if (postalCode.isEmpty() && place.isEmpty()) {
            autocomplete(h, "addresses", null, "postalCode oder place angeben");
            return;
        }
        Set<String> seen = new LinkedHashSet<>();
        JsonArray found = new JsonArray();
        for (JsonElement e : state.streets) {
            JsonObject s = e.getAsJsonObject();
            String pc = s.get("postalCode").getAsString();
            String city = s.get("city").getAsString();
            // seen keys on postcode and city, so a place with many street entries is listed once.
            if (!pc.startsWith(postalCode) || !startsWithIgnoreCase(city, place) || !seen.add(pc + "|" + city)) continue;
            JsonObject a = new JsonObject();
            a.addProperty("uuid", uuid("city", pc, city));
            a.addProperty("postalCode", pc);
            a.addProperty("city", city);
            found.add(a);
        }
        autocomplete(h, "addresses", found, null);
    }

    private void streets(Http h) throws IOException {
        String postalCode = Http.get(h.query, "postalCode").trim();
        String place = Http.get(h.query, "place").trim();
        String street = Http.get(h.query, "street").trim();
        if (postalCode.isEmpty() && place.isEmpty()) {
            autocomplete(h, "addresses", null, "postalCode oder place angeben");
            return;
        }
        JsonArray found = new JsonArray();
        for (JsonElement e : state.streets) {
            JsonObject s = e.getAsJsonObject();
            // The street is a prefix ignoring case; an empty street lists every street of the
            // place.
            if (!inPlace(s, postalCode, place) || !startsWithIgnoreCase(s.get("street").getAsString(), street)) continue;
            JsonObject a = new JsonObject();
            a.addProperty("uuid", uuid("street", s.get("postalCode").getAsString(), s.get("city").getAsString(),
                    s.get("street").getAsString()));
            for (String key : new String[]{"postalCode", "city", "district", "street", "addressType"}) {
                a.addProperty(key, s.get(key).getAsString());
            }
            found.add(a);
        }
        autocomplete(h, "addresses", found, null);
    }

    private void houseNumbers(Http h) throws IOException {
        String postalCode = Http.get(h.query, "postalCode").trim();
        String place = Http.get(h.query, "place").trim();
        String street = Http.get(h.query, "street").trim();
        String houseNumber = Http.get(h.query, "houseNumber").trim();
        if (street.isEmpty() || (postalCode.isEmpty() && place.isEmpty())) {
            autocomplete(h, "buildings", null, "street sowie postalCode oder place angeben");
            return;
        }
        JsonArray found = new JsonArray();
        for (JsonElement e : state.streets) {
            JsonObject s = e.getAsJsonObject();
            // The street must match whole here, ignoring case, unlike the prefix in streets().
            if (!inPlace(s, postalCode, place) || !s.get("street").getAsString().equalsIgnoreCase(street)) continue;
            for (JsonElement n : s.getAsJsonArray("houseNumbers")) {
                // houseNumber is a prefix ignoring case: "1" finds 1, 10 and 12a; an empty one
                // finds all.
                if (!startsWithIgnoreCase(n.getAsString(), houseNumber)) continue;
                JsonObject b = new JsonObject();
                b.addProperty("uuid", uuid("building", s.get("postalCode").getAsString(), s.get("city").getAsString(),
                        s.get("street").getAsString(), n.getAsString()));
                for (String key : new String[]{"postalCode", "city", "district", "street"}) {
                    b.addProperty(key, s.get(key).getAsString());
                }
                b.addProperty("houseNumber", n.getAsString());
                found.add(b);
            }
        }
        autocomplete(h, "buildings", found, null);
    }

    /**
     * Exact, unlike cities(): postalCode must be equal and place equal ignoring case; an empty one
     * doesn't restrict.
     */
    private static boolean inPlace(JsonObject s, String postalCode, String place) {
        return (postalCode.isEmpty() || s.get("postalCode").getAsString().equals(postalCode))
                && (place.isEmpty() || s.get("city").getAsString().equalsIgnoreCase(place));
    }

    private static boolean startsWithIgnoreCase(String value, String prefix) {
        // Both sides are lower-cased with German rules; an empty prefix matches every value.
        return value.toLowerCase(Locale.GERMAN).startsWith(prefix.toLowerCase(Locale.GERMAN));
    }

    private static String uuid(String... parts) {
        // Name-based (MD5, version 3) UUID: the same parts always give the same id, across
        // requests and restarts. The kind as first part ("city", "street", "building") keeps ids
        // of different kinds apart.
        return UUID.nameUUIDFromBytes(String.join("|", parts).getBytes(StandardCharsets.UTF_8)).toString();
    }

    private static void autocomplete(Http h, String listName, JsonArray found, String invalid) throws IOException {
        JsonObject model = new JsonObject();
        model.add(listName, found == null ? new JsonArray() : found);
        JsonObject body = new JsonObject();
        body.addProperty("result", invalid == null ? "OK" : "INVALID_INPUT");
        // Exactly one of found and invalid is non-null at every call; found.size() depends on
        // that.
        body.addProperty("message", invalid == null ? found.size() + " Treffer" : invalid);
        body.add("autocompleteModel", model);
        h.json(200, body);
    }

    // ---- account (the caller holds the lock on state)

    private JsonObject account(State.User user) {
        JsonObject account = state.accounts.get(user.sub);
        // Every logged-in user needs an entry in accounts; a missing one throws instead of
        // answering.
        if (account == null) throw new IllegalStateException("accounts.json has no account for user " + user.sub);
        return account;
    }

    private void personalData(Http h, State.User user) throws IOException {
        JsonObject body = new JsonObject();
        JsonObject account = account(user);
        // persRelId and loginName go in first and win: the loop skips keys already in body, so
        // user.login is answered, not any loginName in the account data.
        body.add("persRelId", account.get("persRelId"));
        body.addProperty("loginName", user.login);
        for (Map.Entry<String, JsonElement> e : account.entrySet()) {
            if (!body.has(e.getKey())) body.add(e.getKey(), e.getValue().deepCopy());
        }
        body.addProperty("code", 200);
        body.addProperty("message", "OK");
        body.add("errors", new JsonArray());
        h.json(200, body);
    }

    private void updateLoginEmail(Http h, State.User user) throws IOException {
        String email = Http.get(h.form(), "email").trim();
        // Only a login held by another user counts as taken; re-entering one's own is accepted.
        String problem = !EMAIL.matcher(email).matches() ? "Keine gültige E-Mail-Adresse"
                : state.userByLogin(email) != null && state.userByLogin(email) != user ? "E-Mail-Adresse wird bereits verwendet"
                : null;
        if (problem != null) {
            h.generic(200, 400, "Login-E-Mail nicht geändert", errors(Http.error("email", 400, problem, email)));
            return;
        }
        user.login = email;
        h.generic(200, 200, "Login-E-Mail geändert in " + email, null);
    }

    /** Puts the user's account data back to the data file's state; login and password stay as they are. */
    private void resetRegistry(Http h, State.User user) throws IOException {
        // A copy, so later edits don't reach initialAccounts and a second reset restores the same
        // data.
        state.accounts.put(user.sub, state.initialAccounts.get(user.sub).deepCopy());
        h.generic(200, 200, "Registrierung zurückgesetzt", null);
    }

    private void changePassword(Http h, State.User user) throws IOException {
        Map<String, String> f = h.form();
        String current = Http.get(f, "currentPassword");
        String next = Http.get(f, "newPassword");
        // Every failing field is reported together rather than stopping at the first.
        JsonArray errors = new JsonArray();
        if (!current.equals(user.password)) {
            errors.add(Http.error("currentPassword", 400, "Das aktuelle Passwort ist falsch.", ""));
        }
        if (next.length() < MIN_PASSWORD_LENGTH) {
            errors.add(Http.error("newPassword", 400, "Das neue Passwort braucht mindestens " + MIN_PASSWORD_LENGTH + " Zeichen.", ""));
        } else if (next.equals(current)) {
            errors.add(Http.error("newPassword", 400, "Das neue Passwort muss sich vom aktuellen unterscheiden.", ""));
        }
        if (!next.equals(Http.get(f, "confirmPassword"))) {
            errors.add(Http.error("confirmPassword", 400, "Die Passwörter stimmen nicht überein.", ""));
        }
        if (errors.size() > 0) {
            h.generic(200, 400, "Passwort nicht geändert", errors);
            return;
        }
        user.password = next;
        h.generic(200, 200, "Passwort geändert", null);
    }

    /** Adds a contact (id null) or changes the one with the id. */
    private void saveContact(Http h, State.User user, String id) throws IOException {
        Map<String, String> f = h.form();
        String medium = Http.get(f, "medium").trim();
        String address = Http.get(f, "address").trim();
        JsonArray contacts = account(user).getAsJsonArray("communicationDataList");
        JsonObject contact = id == null ? null : byId(contacts, id);
        // An unknown id gives 404 before any validation, even with invalid input.
        if (id != null && contact == null) {
            h.generic(200, 404, "Kein Kontakt mit der id " + id, null);
            return;
        }
        JsonArray errors = new JsonArray();
        if (!CONTACT_MEDIA.contains(medium)) errors.add(Http.error("medium", 400, "Unbekannte Kontaktart", medium));
        if (address.isEmpty()) {
            errors.add(Http.error("address", 400, "Bitte einen Wert angeben", address));
        } else if (medium.startsWith("E-Mail") && !EMAIL.matcher(address).matches()) {
            errors.add(Http.error("address", 400, "Keine gültige E-Mail-Adresse", address));
        }
        if (errors.size() > 0) {
            h.generic(200, 400, "Kontakt nicht gespeichert", errors);
            return;
        }
        if (contact == null) {
            contact = new JsonObject();
            contact.addProperty("id", state.newId());
            // A new contact starts with activeSubscriptions false; a change keeps that field and
            // the id.
            contact.addProperty("activeSubscriptions", false);
            contacts.add(contact);
        }
        contact.addProperty("address", address);
        contact.addProperty("medium", medium);
        h.generic(200, 200, "Kontakt " + contact.get("id").getAsString() + " gespeichert", null);
    }

    private void deleteContact(Http h, State.User user, String id) throws IOException {
        JsonArray contacts = account(user).getAsJsonArray("communicationDataList");
        JsonObject contact = byId(contacts, id);
        if (contact == null) {
            h.generic(200, 404, "Kein Kontakt mit der id " + id, null);
            return;
        }
        contacts.remove(contact);
        h.generic(200, 200, "Kontakt " + id + " gelöscht", null);
    }

    /**
     * Adds an address (id null) or changes the one with the id, from a JSON AccountAddress {countryCode, zipCode,
     * city, street, houseNumber, co}; on a change, fields left out or null keep their value.
     */
    private void saveAddress(Http h, State.User user, String id) throws IOException {
        JsonObject account = account(user);
        JsonArray addresses = account.getAsJsonArray("postalAddressDataList");
        JsonObject address = id == null ? null : byId(addresses, id);
        if (id != null && address == null) {
            h.generic(200, 404, "Keine Adresse mit der id " + id, null);
            return;
        }
        // editableAddress gates adding and changing alike; it is checked after the id, so an
        // unknown id gives 404 before 403.
        if (!account.get("editableAddress").getAsBoolean()) {
            h.generic(200, 403, "Die Adresse kann nicht geändert werden", null);
            return;
        }
        JsonObject in;
        // A body that isn't JSON or isn't an object (an array, say) answers HTTP 400, unlike the
        // validation errors below, which answer HTTP 200 with code 400.
        try {
            in = new JsonParser().parse(h.body()).getAsJsonObject();
        } catch (JsonParseException | IllegalStateException e) {
            h.generic(400, 400, "Kein JSON-Objekt: " + e.getMessage(), null);
            return;
        }
        // The request names it countryCode, the stored address country; field() maps one to the
        // other.
        String country = field(in, "countryCode", address, "country");
        String zip = field(in, "zipCode", address, "zipCode");
        String city = field(in, "city", address, "city");
        String street = field(in, "street", address, "street");
        String number = field(in, "houseNumber", address, "houseNumber");
        String co = field(in, "co", address, "co");
        JsonArray errors = new JsonArray();
        // Two capital letters only; "de" is refused, not upper-cased.
        if (!country.matches("[A-Z]{2}")) errors.add(Http.error("countryCode", 400, "Länderschlüssel wie DE erwartet", country));
        // A DE postcode needs exactly five digits; for other countries any non-empty value passes.
        if (country.equals("DE") ? !zip.matches("\\d{5}") : zip.isEmpty()) errors.add(Http.error("zipCode", 400, "Ungültige Postleitzahl", zip));
        if (city.isEmpty()) errors.add(Http.error("city", 400, "Bitte einen Ort angeben", city));
        if (street.isEmpty()) errors.add(Http.error("street", 400, "Bitte eine Straße angeben", street));
        if (number.isEmpty()) errors.add(Http.error("houseNumber", 400, "Bitte eine Hausnummer angeben", number));
        if (errors.size() > 0) {
            h.generic(200, 400, "Adresse nicht gespeichert", errors);
            return;
        }
        if (address == null) {
            // Drops the id-null placeholder deleteAddress leaves, so the new address can become
            // the only entry.
            removePlaceholders(addresses);
            address = new JsonObject();
            address.addProperty("id", state.newId());
            addresses.add(address);
            address.addProperty("classification", "PRIVAT");
            // The address is added above, so size() == 1 means it is the only one: the first
            // becomes HAUPTADRESSE, later ones NEBENADRESSE.
            address.addProperty("addressType", addresses.size() == 1 ? "HAUPTADRESSE" : "NEBENADRESSE");
            address.addProperty("type", "P");
            JsonArray allowed = new JsonArray();
            allowed.add("HAUPTADRESSE");
            allowed.add("NEBENADRESSE");
            address.add("allowedAddressTypes", allowed);
        }
        address.addProperty("street", street);
        address.addProperty("houseNumber", number);
        // An empty co is stored as JSON null, as in the placeholder.
        address.addProperty("co", co.isEmpty() ? null : co);
        address.addProperty("zipCode", zip);
        address.addProperty("city", city);
        address.addProperty("country", country);
        h.generic(200, 200, "Adresse " + address.get("id").getAsString() + " gespeichert", null);
    }

    /** The request's value of a field, or (on a change, when the request leaves it out) the stored one. */
    private static String field(JsonObject in, String name, JsonObject stored, String storedName) {
        JsonElement value = in.get(name);
        // On a change a null also falls back, so sending null can't clear a field; only "" does,
        // and validation may refuse that. On an add a missing field becomes "".
        if ((value == null || value.isJsonNull()) && stored != null) value = stored.get(storedName);
        return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
    }

    private void deleteAddress(Http h, State.User user, String id) throws IOException {
        JsonObject account = account(user);
        JsonArray addresses = account.getAsJsonArray("postalAddressDataList");
        JsonObject address = byId(addresses, id);
        if (address == null) {
            h.generic(200, 404, "Keine Adresse mit der id " + id, null);
            return;
        }
        if (!account.get("editableAddress").getAsBoolean()) {
            h.generic(200, 403, "Die Adresse kann nicht geändert werden", null);
            return;
        }
        addresses.remove(address);
        if (addresses.size() == 0) {
            // The list keeps one entry; id null means "no address".
            JsonObject none = new JsonObject();
            none.add("id", JsonNull.INSTANCE);
            for (String key : new String[]{"street", "houseNumber", "zipCode", "city", "classification", "addressType", "type"}) {
                none.addProperty(key, "");
            }
            none.add("co", JsonNull.INSTANCE);
            // The placeholder keeps the removed address's country and allowed types; everything
            // else is emptied.
            none.addProperty("country", address.get("country").getAsString());
            none.add("allowedAddressTypes", address.get("allowedAddressTypes").deepCopy());
            addresses.add(none);
        } else if ("HAUPTADRESSE".equals(address.get("addressType").getAsString())) {
            addresses.get(0).getAsJsonObject().addProperty("addressType", "HAUPTADRESSE");
        }
        h.generic(200, 200, "Adresse " + id + " gelöscht", null);
    }

    private static void removePlaceholders(JsonArray addresses) {
        // Backwards, so removing index i doesn't shift entries not yet visited.
        for (int i = addresses.size() - 1; i >= 0; i--) {
            if (addresses.get(i).getAsJsonObject().get("id").isJsonNull()) addresses.remove(i);
        }
    }

    private static JsonObject byId(JsonArray list, String id) {
        for (JsonElement e : list) {
            JsonElement entryId = e.getAsJsonObject().get("id");
            // Entries with id null, such as the placeholder, never match, so they can't be changed
            // or deleted by id.
            if (entryId != null && !entryId.isJsonNull() && entryId.getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonArray errors(JsonObject... errors) {
        JsonArray a = new JsonArray();
        for (JsonObject e : errors) a.add(e);
        return a;
    }

    // ---- shift plan and mail

    /** DownloadRalreRexDto {endDate, events[{cycleWeeks, start, end, title}]} (epoch millis) to an iCalendar file. */
    private void shiftPlanIcs(Http h) throws IOException {
        String ics;
        try {
            ics = calendar(new JsonParser().parse(h.body()).getAsJsonObject());
        } catch (RuntimeException e) {
            h.generic(400, 400, "Ungültiger Schichtplan: " + e.getMessage(), null);
            return;
        }
        // On success the body is an iCalendar file, not a GenericResponseDto.
        h.exchange.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"schichtplan.ics\"");
        h.send(200, "text/calendar; charset=utf-8", ics.getBytes(StandardCharsets.UTF_8));
    }

    static String calendar(JsonObject plan) {
        DateTimeFormatter day = DateTimeFormatter.BASIC_ISO_DATE;
        LocalDate until = date(require(plan, "endDate"));
        JsonArray events = require(plan, "events").getAsJsonArray();
        // One DTSTAMP, in UTC, for every event of the file.
        String stamp = DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss'Z'").withZone(ZoneOffset.UTC).format(Instant.now());
        StringBuilder b = new StringBuilder();
        line(b, "BEGIN:VCALENDAR");
        line(b, "VERSION:2.0");
        line(b, "PRODID:-//PushApp//Stand-in server//DE");
        line(b, "CALSCALE:GREGORIAN");
        line(b, "METHOD:PUBLISH");
        for (JsonElement e : events) {
            JsonObject event = e.getAsJsonObject();
            // Read as text, so both 2 and "2" are accepted; 2.5 throws.
            int cycleWeeks = Integer.parseInt(require(event, "cycleWeeks").getAsString().trim());
            if (cycleWeeks < 1) throw new IllegalArgumentException("cycleWeeks < 1");
            LocalDate start = date(require(event, "start"));
            LocalDate end = date(require(event, "end"));
            if (end.isBefore(start)) throw new IllegalArgumentException("end before start");
            // An all-day DTEND is exclusive, so an event ending on its start day gets end = start
            // + 1 day, one whole day.
            if (!end.isAfter(start)) end = start.plusDays(1);
            String title = event.has("title") && !event.get("title").isJsonNull() ? event.get("title").getAsString() : "";
            line(b, "BEGIN:VEVENT");
            // The UID hashes the event's fields and endDate, so exporting the same plan again
            // gives the same UIDs.
            line(b, "UID:" + uuid(String.valueOf(cycleWeeks), start.toString(), end.toString(), title, until.toString())
                    + "@localhost");
            line(b, "DTSTAMP:" + stamp);
            line(b, "DTSTART;VALUE=DATE:" + day.format(start));
            line(b, "DTEND;VALUE=DATE:" + day.format(end));
            // Each event repeats every cycleWeeks weeks up to the plan's endDate; UNTIL is a date,
            // like DTSTART.
            line(b, "RRULE:FREQ=WEEKLY;INTERVAL=" + cycleWeeks + ";UNTIL=" + day.format(until));
            // Backslash is escaped first; done later, it would double the backslashes just added
            // for ; and ,. CR is dropped and LF becomes \n.
            line(b, "SUMMARY:" + title.replace("\\", "\\\\").replace(";", "\\;").replace(",", "\\,")
                    .replace("\r", "").replace("\n", "\\n"));
            line(b, "TRANSP:TRANSPARENT");
            line(b, "END:VEVENT");
        }
        line(b, "END:VCALENDAR");
        return b.toString();
    }

    private static JsonElement require(JsonObject o, String name) {
        JsonElement e = o.get(name);
        if (e == null || e.isJsonNull()) throw new IllegalArgumentException(name + " fehlt");
        return e;
    }

    private static LocalDate date(JsonElement epochMillis) {
        // Takes the millis as a JSON number or string; the day is taken in UTC, not local time.
        return Instant.ofEpochMilli(Long.parseLong(epochMillis.getAsString().trim())).atZone(ZoneOffset.UTC).toLocalDate();
    }

    private static void line(StringBuilder b, String line) {
        // iCalendar lines end in CRLF.
        b.append(line).append("\r\n");
    }

    /** The form of ApiService.sendEmail; the mail goes to the outbox. attachments is "name|type". */
    private void sendMail(Http h, State.User user) throws IOException {
        Map<String, String> f = h.form();
        String receiver = Http.get(f, "receiver").trim();
        String subject = Http.get(f, "subject").trim();
        // Split at the first | only: "a|b|c" gives name a and type "b|c"; without a | the type is
        // "".
        String[] attachment = Http.get(f, "attachments").split("\\|", 2);
        // Whitespace goes first because the basic Base64 decoder refuses it, such as the line
        // breaks of wrapped input.
        String base64 = Http.get(f, "magicMergeState").replaceAll("\\s", "");
        JsonArray errors = new JsonArray();
        if (!EMAIL.matcher(receiver).matches()) errors.add(Http.error("receiver", 400, "Keine gültige E-Mail-Adresse", receiver));
        if (subject.isEmpty()) errors.add(Http.error("subject", 400, "Betreff fehlt", subject));
        String text = null;
        try {
            // Decoded to check it and keep the text; the outbox stores both the Base64 and the
            // text.
            text = new String(Base64.getDecoder().decode(base64), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            errors.add(Http.error("magicMergeState", 400, "Kein Base64: " + e.getMessage(), ""));
        }
        if (errors.size() > 0) {
            h.generic(200, 400, "E-Mail nicht versendet", errors);
            return;
        }
        // The sender is the user's login at sending time; template directory and name are joined
        // with no separator added.
        state.outbox.add(new Mail(state.newId(), Instant.now().toString(), user.login,
                Http.get(f, "serverSenderIdentifier"), Http.get(f, "serverSenderEmail"), receiver, subject,
                Http.get(f, "emailType"), Http.get(f, "platformName"),
                Http.get(f, "magicMergeTemplateDirectory") + Http.get(f, "magicMergeTemplate"),
                attachment[0], attachment.length > 1 ? attachment[1] : "", base64, text));
        h.generic(200, 200, "E-Mail an " + receiver + " versendet", null);
    }
}
