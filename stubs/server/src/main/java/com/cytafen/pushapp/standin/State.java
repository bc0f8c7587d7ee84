// Part of the stand-in for the app's servers (app API, OpenID provider, web portal), for development and tests on
// this machine: the server's in-memory state, loaded at start from the JSON files of stubs/server/data/ (packed into
// the jar under standin/data/; -Dstandin.data=DIR reads them from DIR instead).
package com.cytafen.pushapp.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

final class State {
    /** A login of the OpenID provider; login and password change through the account calls. */
    static final class User {
        final String sub;
        volatile String login;
        volatile String password;
        final String givenName;
        final String familyName;
        final List<String> authorizationGroups;
        final String accountCategory;
        final JsonArray personalizationGroups;

        User(JsonObject o) {
            sub = o.get("sub").getAsString();
            login = o.get("login").getAsString();
            password = o.get("password").getAsString();
            givenName = o.get("givenName").getAsString();
            familyName = o.get("familyName").getAsString();
            authorizationGroups = new ArrayList<>();
            o.getAsJsonArray("authorizationGroups").forEach(g -> authorizationGroups.add(g.getAsString()));
            accountCategory = o.get("accountCategory").getAsString();
            personalizationGroups = o.getAsJsonArray("personalizationGroups");
        }
    }

    final Set<String> clientIds = new TreeSet<>();
    final Map<String, User> users = new LinkedHashMap<>();
    /** Account data per user (sub), as the data file has it, and as it is now. Guarded by this object. */
    final Map<String, JsonObject> initialAccounts = new LinkedHashMap<>();
    final Map<String, JsonObject> accounts = new LinkedHashMap<>();
    final JsonArray navigationItems;
    final JsonObject teasers;
    final JsonObject glossaries;
    final JsonArray agencies;
    final JsonArray streets;
    final List<Mail> outbox = new CopyOnWriteArrayList<>();
    /** New ids for contacts, addresses and mails; starts above the data files' ids. */
    final AtomicLong nextId = new AtomicLong(1000);

    /**
     * Everything is read from the data files at each start and kept only in memory. Accounts,
     * logins and the outbox changed at run time are lost when the server stops, whereas the real
     * servers keep them.
     */
    State() throws IOException {
        JsonObject usersFile = read("users").getAsJsonObject();
        usersFile.getAsJsonArray("clients").forEach(c -> clientIds.add(c.getAsJsonObject().get("clientId").getAsString()));
        for (JsonElement u : usersFile.getAsJsonArray("users")) {
            User user = new User(u.getAsJsonObject());
            users.put(user.sub, user);
        }
        JsonObject accountsFile = read("accounts").getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : accountsFile.entrySet()) {
            initialAccounts.put(e.getKey(), e.getValue().getAsJsonObject());
            accounts.put(e.getKey(), e.getValue().deepCopy().getAsJsonObject());
        }
        navigationItems = read("navigation").getAsJsonObject().getAsJsonArray("navigationItems");
        teasers = read("teasers").getAsJsonObject();
        glossaries = read("glossaries").getAsJsonObject();
        agencies = read("agencies").getAsJsonObject().getAsJsonArray("agencies");
        streets = read("addresses").getAsJsonObject().getAsJsonArray("streets");
        checkTeasers();
    }

    /** Every component name the navigation lists should resolve to a teaser; a gap in the data is told at start. */
    private void checkTeasers() {
        for (JsonElement item : navigationItems) {
            for (JsonElement name : item.getAsJsonObject().getAsJsonArray("introComponent")) {
                if (!teasers.has(name.getAsString())) {
                    System.err.println("stand-in server: navigation names component '" + name.getAsString()
                            + "', which teasers.json lacks");
                }
            }
        }
    }

    User userByLogin(String login) {
        for (User user : users.values()) {
            if (user.login.equalsIgnoreCase(login.trim())) return user;
        }
        return null;
    }

    String newId() {
        return Long.toString(nextId.incrementAndGet());
    }

    private static JsonElement read(String name) throws IOException {
        String dir = System.getProperty("standin.data");
        if (dir != null) {
            try (Reader reader = Files.newBufferedReader(Path.of(dir, name + ".json"), StandardCharsets.UTF_8)) {
                return new JsonParser().parse(reader);
            }
        }
        try (InputStream in = State.class.getResourceAsStream("/standin/data/" + name + ".json")) {
            if (in == null) throw new IOException("data file " + name + ".json is not on the class path");
            return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
    }
}
