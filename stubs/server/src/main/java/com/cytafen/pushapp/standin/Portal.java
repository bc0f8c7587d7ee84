// Part of the stand-in for the app's servers (app API, OpenID provider, web portal), for development and tests on
// this machine: the web portal the app's WebView and browser open. Every path is a plain HTML page titled with the
// path (a navigation page also shows its titleName); image paths get a generated picture; pages under
// /member-app/account/ need a valid Bearer access token.
package com.cytafen.pushapp.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.Map;

final class Portal {
    static final String ACCOUNT = "/member-app/account";

    private final State state;
    private final OpenIdProvider oidc;

    Portal(State state, OpenIdProvider oidc) {
        this.state = state;
        this.oidc = oidc;
    }

    void handle(Http h) throws IOException {
        if (!h.method.equals("GET") && !h.method.equals("HEAD")) {
            h.html(405, h.path, "<h1>" + Http.escapeHtml(h.path) + "</h1><p>Nur GET.</p>");
            return;
        }
        String lower = h.path.toLowerCase(Locale.ROOT);
        if (lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".gif")
                || lower.endsWith(".webp")) {
            // A .gif or .webp path gets a PNG sent as image/png, and every image path gets a
            // generated one-colour picture. A real portal sends the stored file in that file's own
            // format.
            image(h, lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "jpeg" : "png");
        } else if (h.path.equals(ACCOUNT) || h.path.startsWith(ACCOUNT + "/")) {
            accountPage(h);
        } else {
            page(h);
        }
    }

    private void page(Http h) throws IOException {
        StringBuilder b = new StringBuilder();
        String heading = h.path;
        for (JsonElement e : state.navigationItems) {
            JsonObject item = e.getAsJsonObject();
            if (item.get("urlPathComplete").getAsString().equals(h.path)) heading = item.get("titleName").getAsString();
        }
        b.append("<h1>").append(Http.escapeHtml(heading)).append("</h1>\n");
        b.append("<p>Seite des Portals ").append(Http.escapeHtml(h.path)).append(" (Stand-in).</p>\n");
        appendQuery(b, h.query);
        if (h.path.equals("/")) {
            b.append("<ul>\n");
            for (JsonElement e : state.navigationItems) {
                JsonObject item = e.getAsJsonObject();
                String url = item.get("urlPathComplete").getAsString();
                b.append("<li><a href=\"").append(Http.escapeHtml(url)).append("\">")
                        .append(Http.escapeHtml(item.get("titleName").getAsString())).append("</a></li>\n");
            }
            b.append("</ul>\n");
        }
        h.html(200, h.path, b.toString());
    }

    private void accountPage(Http h) throws IOException {
        State.User user = oidc.userFor(h.bearerToken());
        if (user == null) {
            h.exchange.getResponseHeaders().set("WWW-Authenticate", "Bearer realm=\"members\"");
            h.html(401, h.path, "<h1>Nicht angemeldet</h1><p>Diese Seite braucht eine Anmeldung.</p>");
            return;
        }
        JsonObject account;
        synchronized (state) {
            account = state.accounts.get(user.sub).deepCopy();
        }
        StringBuilder b = new StringBuilder();
        b.append("<h1>Mein Konto</h1>\n<dl>\n");
        row(b, "Name", user.givenName + " " + user.familyName);
        row(b, "Login", user.login);
        row(b, "Mitgliedsart", account.get("memberType").getAsString());
        JsonElement memberId = account.get("memberId");
        row(b, "Mitgliedsnummer", memberId == null || memberId.isJsonNull() ? "–" : memberId.getAsString());
        b.append("</dl>\n");
        appendQuery(b, h.query);
        h.html(200, h.path, b.toString());
    }

    /** Shows the query's parameters (e.g. the fields a CTA teaser's form sends). */
    private static void appendQuery(StringBuilder b, Map<String, String> query) {
        if (query.isEmpty()) return;
        b.append("<dl id=\"query\">\n");
        query.forEach((name, value) -> row(b, name, value));
        b.append("</dl>\n");
    }

    private static void row(StringBuilder b, String name, String value) {
        b.append("<dt>").append(Http.escapeHtml(name)).append("</dt><dd>").append(Http.escapeHtml(value)).append("</dd>\n");
    }

    /** A 320×180 picture in one colour taken from the path, so each image path has its own. */
    private static void image(Http h, String format) throws IOException {
        BufferedImage image = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((h.path.hashCode() & 0xffff) / 65536f, 0.45f, 0.85f);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) image.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, format, out);
        h.send(200, "image/" + format, out.toByteArray());
    }
}
