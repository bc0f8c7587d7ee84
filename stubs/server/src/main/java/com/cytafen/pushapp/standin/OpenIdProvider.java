// Part of the stand-in for the app's servers (app API, OpenID provider, web portal), for development and tests on
// this machine: the OpenID provider, a Keycloak-like realm "members" at /auth/realms/members (discovery, login form
// with the authorization-code flow and PKCE, token endpoint with refresh, userinfo, JWKS).
package com.cytafen.pushapp.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class OpenIdProvider {
    static final String REALM = "/auth/realms/members";
    static final String OIDC = REALM + "/protocol/openid-connect";
    static final long ACCESS_TOKEN_SECONDS = 300;
    static final long REFRESH_TOKEN_SECONDS = 30L * 24 * 3600;
    static final long CODE_SECONDS = 120;

    /** One login: what the tokens issued for it share. */
    record Session(String id, String sub, String clientId, String scope, String nonce) {}
    record Code(Session session, String redirectUri, String challenge, String challengeMethod, long expiresAt) {}
    record Token(Session session, long expiresAt) {}

    private final State state;
    private final String issuer;
    private final KeyPair signingKey;
    /**
     * The RSA key pair is generated anew for each instance and held only in memory, so ID tokens
     * signed before a restart no longer verify against the certs endpoint, unlike Keycloak, which
     * keeps a realm's keys in its database.
     */
    private final String keyId = "stand-in-" + Long.toHexString(System.currentTimeMillis());
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Code> codes = new ConcurrentHashMap<>();
    /**
     * Access tokens are random opaque strings looked up in this map, not signed JWTs as Keycloak
     * issues, so they carry no claims of their own and the app can only resolve them through
     * userinfo or userFor.
     */
    private final Map<String, Token> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, Token> refreshTokens = new ConcurrentHashMap<>();

    OpenIdProvider(State state, String baseUrl) throws GeneralSecurityException {
        this.state = state;
        this.issuer = baseUrl + REALM;
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        this.signingKey = generator.generateKeyPair();
    }

    /** The user of a valid, unexpired access token, or null. */
    State.User userFor(String accessToken) {
        if (accessToken == null) return null;
        Token token = accessTokens.get(accessToken);
        if (token == null || token.expiresAt() <= now()) return null;
        return state.users.get(token.session().sub());
    }

    Session sessionFor(String accessToken) {
        Token token = accessToken == null ? null : accessTokens.get(accessToken);
        return token == null || token.expiresAt() <= now() ? null : token.session();
    }

    void expireAccessTokens() {
        accessTokens.replaceAll((accessToken, token) -> new Token(token.session(), 0));
    }

    void handle(Http h) throws Exception {
        String rest = h.path.substring(REALM.length());
        switch (rest) {
            case "/.well-known/openid-configuration" -> { if (get(h)) h.json(200, discovery()); }
            case "/protocol/openid-connect/certs" -> { if (get(h)) h.json(200, jwks()); }
            case "/protocol/openid-connect/auth" -> authorize(h);
            case "/protocol/openid-connect/token" -> { if (post(h)) token(h); }
            case "/protocol/openid-connect/userinfo" -> userinfo(h);
            default -> h.json(404, oauthError("not_found", "No such endpoint: " + h.path));
        }
    }

    private JsonObject discovery() {
        JsonObject d = new JsonObject();
        d.addProperty("issuer", issuer);
        d.addProperty("authorization_endpoint", issuer + "/protocol/openid-connect/auth");
        d.addProperty("token_endpoint", issuer + "/protocol/openid-connect/token");
        d.addProperty("userinfo_endpoint", issuer + "/protocol/openid-connect/userinfo");
        d.addProperty("jwks_uri", issuer + "/protocol/openid-connect/certs");
        d.add("response_types_supported", array("code"));
        d.add("subject_types_supported", array("public"));
        d.add("id_token_signing_alg_values_supported", array("RS256"));
        d.add("grant_types_supported", array("authorization_code", "refresh_token"));
        d.add("code_challenge_methods_supported", array("S256", "plain"));
        d.add("token_endpoint_auth_methods_supported", array("none", "client_secret_post", "client_secret_basic"));
        d.add("scopes_supported", array("openid", "profile", "email", "igm_api", "igm_auth", "igm_account",
                "igm_aud_cytafen-website"));
        d.add("claims_supported", array("sub", "iss", "aud", "exp", "iat", "nonce", "email", "email_verified",
                "preferred_username", "given_name", "family_name", "igm_session_token", "igm_authorization_groups",
                "igm_account_data", "igm_account_category", "igm_personalization_groups"));
        return d;
    }

    private JsonObject jwks() {
        RSAPublicKey key = (RSAPublicKey) signingKey.getPublic();
        JsonObject jwk = new JsonObject();
        jwk.addProperty("kty", "RSA");
        jwk.addProperty("use", "sig");
        jwk.addProperty("alg", "RS256");
        jwk.addProperty("kid", keyId);
        jwk.addProperty("n", base64Url(unsigned(key.getModulus())));
        jwk.addProperty("e", base64Url(unsigned(key.getPublicExponent())));
        JsonObject jwks = new JsonObject();
        JsonArray keys = new JsonArray();
        keys.add(jwk);
        jwks.add("keys", keys);
        return jwks;
    }

    /**
     * GET shows the login form for the request's parameters; a GET carrying login and password, or the form's POST,
     * checks the user and redirects to redirect_uri with a code and the state.
     */
    private void authorize(Http h) throws IOException {
        Map<String, String> p;
        if (h.method.equals("GET") || h.method.equals("HEAD")) {
            p = h.query;
        } else if (h.method.equals("POST")) {
            p = h.form();
        } else {
            h.html(405, "Methode nicht erlaubt", "<p>Nur GET und POST.</p>");
            return;
        }
        String clientId = Http.get(p, "client_id");
        String redirectUri = Http.get(p, "redirect_uri");
        if (!state.clientIds.contains(clientId)) {
            h.html(400, "Anmeldefehler", "<h1>Anmeldefehler</h1><p>Unbekannter Client: " + Http.escapeHtml(clientId) + "</p>");
            return;
        }
        if (redirectUri.isEmpty()) {
            h.html(400, "Anmeldefehler", "<h1>Anmeldefehler</h1><p>redirect_uri fehlt.</p>");
            return;
        }
        String responseType = p.getOrDefault("response_type", "code");
        String method = p.getOrDefault("code_challenge_method", p.containsKey("code_challenge") ? "plain" : "");
        if (!responseType.equals("code")) {
            h.redirect(errorRedirect(redirectUri, "unsupported_response_type", p.get("state")));
            return;
        }
        if (!method.isEmpty() && !method.equals("S256") && !method.equals("plain")) {
            h.redirect(errorRedirect(redirectUri, "invalid_request", p.get("state")));
            return;
        }
        // No browser session is kept, so every authorization request without login fields shows
        // the form and the prompt parameter is only passed through, whereas Keycloak skips the
        // form for a browser that already has a session and answers prompt=none with an error
        // redirect when it has none.
        if (!p.containsKey("login") && !p.containsKey("password")) {
            loginForm(h, p, null);
            return;
        }
        State.User user = state.userByLogin(Http.get(p, "login"));
        if (user == null || !user.password.equals(Http.get(p, "password"))) {
            loginForm(h, p, "Ungültige E-Mail-Adresse oder ungültiges Passwort.");
            return;
        }
        // The scope parameter is stored as given and later echoed in the token response without
        // being checked against scopes_supported, whereas Keycloak grants only the client scopes
        // assigned to the client.
        Session session = new Session(randomToken(16), user.sub, clientId, p.getOrDefault("scope", "openid"),
                p.get("nonce"));
        String code = randomToken(24);
        codes.put(code, new Code(session, redirectUri, p.get("code_challenge"), method, now() + CODE_SECONDS));
        StringBuilder location = new StringBuilder(redirectUri).append(redirectUri.contains("?") ? '&' : '?')
                .append("code=").append(Http.encode(code));
        if (p.get("state") != null) location.append("&state=").append(Http.encode(p.get("state")));
        h.redirect(location.toString());
    }

    private void loginForm(Http h, Map<String, String> p, String error) throws IOException {
        StringBuilder b = new StringBuilder();
        b.append("<h1>Anmelden</h1>\n");
        if (error != null) b.append("<p id=\"error\" role=\"alert\">").append(Http.escapeHtml(error)).append("</p>\n");
        b.append("<form method=\"post\" action=\"").append(OIDC).append("/auth\">\n");
        for (String name : new String[]{"client_id", "redirect_uri", "response_type", "state", "code_challenge",
                "code_challenge_method", "scope", "nonce", "prompt"}) {
            if (p.containsKey(name)) {
                b.append("<input type=\"hidden\" name=\"").append(name).append("\" value=\"")
                        .append(Http.escapeHtml(p.get(name))).append("\">\n");
            }
        }
        b.append("<p><label>E-Mail-Adresse <input type=\"email\" name=\"login\" autocomplete=\"username\" value=\"")
                .append(Http.escapeHtml(Http.get(p, "login"))).append("\" required></label></p>\n")
                .append("<p><label>Passwort <input type=\"password\" name=\"password\" autocomplete=\"current-password\"")
                .append(" required></label></p>\n<p><button type=\"submit\">Anmelden</button></p>\n</form>");
        h.html(200, "Anmelden", b.toString());
    }

    private void token(Http h) throws Exception {
        Map<String, String> f = h.form();
        String clientId = Http.get(f, "client_id");
        String basic = h.header("Authorization");
        if (clientId.isEmpty() && basic != null && basic.regionMatches(true, 0, "Basic ", 0, 6)) {
            String pair = new String(Base64.getDecoder().decode(basic.substring(6).trim()), StandardCharsets.UTF_8);
            clientId = Http.decode(pair.substring(0, Math.max(0, pair.indexOf(':'))));
        }
        // Only the client id is checked, whether it comes from the form or from Basic credentials;
        // a client_secret sent by post or Basic is ignored, whereas Keycloak verifies the secret
        // of a confidential client.
        if (!state.clientIds.contains(clientId)) {
            h.json(401, oauthError("invalid_client", "Unknown client: " + clientId));
            return;
        }
        Session session;
        switch (Http.get(f, "grant_type")) {
            case "authorization_code" -> {
                Code code = codes.remove(Http.get(f, "code"));
                String problem = code == null ? "Unknown or used code"
                        : code.expiresAt() <= now() ? "Code expired"
                        : !code.session().clientId().equals(clientId) ? "Code was issued to another client"
                        : !code.redirectUri().equals(Http.get(f, "redirect_uri")) ? "redirect_uri does not match"
                        : !pkceMatches(code, f.get("code_verifier")) ? "PKCE verification failed"
                        : null;
                if (problem != null) {
                    h.json(400, oauthError("invalid_grant", problem));
                    return;
                }
                session = code.session();
            }
            case "refresh_token" -> {
                Token refresh = refreshTokens.get(Http.get(f, "refresh_token"));
                String problem = refresh == null ? "Unknown refresh token"
                        : refresh.expiresAt() <= now() ? "Refresh token expired"
                        : !refresh.session().clientId().equals(clientId) ? "Token was issued to another client"
                        : !state.users.containsKey(refresh.session().sub()) ? "User is gone"
                        : null;
                if (problem != null) {
                    h.json(400, oauthError("invalid_grant", problem));
                    return;
                }
                // Like Keycloak's default, a used refresh token stays valid until it expires.
                session = refresh.session();
            }
            default -> {
                h.json(400, oauthError("unsupported_grant_type", "grant_type must be authorization_code or refresh_token"));
                return;
            }
        }
        String accessToken = randomToken(32);
        String refreshToken = randomToken(32);
        accessTokens.put(accessToken, new Token(session, now() + ACCESS_TOKEN_SECONDS));
        refreshTokens.put(refreshToken, new Token(session, now() + REFRESH_TOKEN_SECONDS));
        JsonObject body = new JsonObject();
        body.addProperty("access_token", accessToken);
        body.addProperty("token_type", "Bearer");
        body.addProperty("expires_in", ACCESS_TOKEN_SECONDS);
        body.addProperty("refresh_token", refreshToken);
        body.addProperty("refresh_expires_in", REFRESH_TOKEN_SECONDS);
        body.addProperty("id_token", idToken(session));
        body.addProperty("scope", session.scope());
        h.json(200, body);
    }

    private static boolean pkceMatches(Code code, String verifier) throws GeneralSecurityException {
        if (code.challenge() == null) return true;
        if (verifier == null) return false;
        String expected = code.challengeMethod().equals("S256")
                ? base64Url(MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII)))
                : verifier;
        return MessageDigest.isEqual(expected.getBytes(StandardCharsets.US_ASCII),
                code.challenge().getBytes(StandardCharsets.US_ASCII));
    }

    /** An RS256 JWT with the claims AppAuth checks: iss, aud (the client), exp, iat and the request's nonce. */
    private String idToken(Session session) throws GeneralSecurityException {
        State.User user = state.users.get(session.sub());
        long now = now();
        JsonObject header = new JsonObject();
        header.addProperty("alg", "RS256");
        header.addProperty("typ", "JWT");
        header.addProperty("kid", keyId);
        JsonObject claims = new JsonObject();
        claims.addProperty("iss", issuer);
        claims.addProperty("sub", user.sub);
        claims.addProperty("aud", session.clientId());
        claims.addProperty("azp", session.clientId());
        claims.addProperty("exp", now + ACCESS_TOKEN_SECONDS);
        claims.addProperty("iat", now);
        claims.addProperty("auth_time", now);
        if (session.nonce() != null) claims.addProperty("nonce", session.nonce());
        claims.addProperty("sid", session.id());
        claims.addProperty("email", user.login);
        claims.addProperty("email_verified", true);
        claims.addProperty("preferred_username", user.login);
        claims.addProperty("given_name", user.givenName);
        claims.addProperty("family_name", user.familyName);
        String signingInput = base64Url(Http.GSON.toJson(header).getBytes(StandardCharsets.UTF_8)) + "."
                + base64Url(Http.GSON.toJson(claims).getBytes(StandardCharsets.UTF_8));
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(signingKey.getPrivate());
        signature.update(signingInput.getBytes(StandardCharsets.US_ASCII));
        return signingInput + "." + base64Url(signature.sign());
    }

    /** The claims of the app's UserInfoDto for the token's user. */
    private void userinfo(Http h) throws IOException {
        if (!h.method.equals("GET") && !h.method.equals("POST")) {
            h.json(405, oauthError("invalid_request", "GET or POST"));
            return;
        }
        Session session = sessionFor(h.bearerToken());
        State.User user = session == null ? null : state.users.get(session.sub());
        if (user == null) {
            h.exchange.getResponseHeaders().set("WWW-Authenticate", "Bearer error=\"invalid_token\"");
            h.json(401, oauthError("invalid_token", "Missing, unknown or expired access token"));
            return;
        }
        JsonObject claims = new JsonObject();
        claims.addProperty("sub", user.sub);
        claims.addProperty("email_verified", true);
        claims.addProperty("igm_session_token", session.id());
        claims.addProperty("preferred_username", user.login);
        JsonArray groups = new JsonArray();
        user.authorizationGroups.forEach(groups::add);
        claims.add("igm_authorization_groups", groups);
        claims.addProperty("given_name", user.givenName);
        claims.add("igm_account_data", new JsonObject());
        claims.addProperty("family_name", user.familyName);
        claims.addProperty("igm_account_category", user.accountCategory);
        claims.add("igm_personalization_groups", user.personalizationGroups.deepCopy());
        claims.addProperty("email", user.login);
        h.json(200, claims);
    }

    private static boolean get(Http h) throws IOException {
        if (h.method.equals("GET") || h.method.equals("HEAD")) return true;
        h.json(405, oauthError("invalid_request", "Use GET"));
        return false;
    }

    private static boolean post(Http h) throws IOException {
        if (h.method.equals("POST")) return true;
        h.json(405, oauthError("invalid_request", "Use POST"));
        return false;
    }

    private static String errorRedirect(String redirectUri, String error, String state) {
        return redirectUri + (redirectUri.contains("?") ? "&" : "?") + "error=" + error
                + (state == null ? "" : "&state=" + Http.encode(state));
    }

    private static JsonObject oauthError(String error, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        o.addProperty("error_description", description);
        return o;
    }

    private static JsonArray array(String... values) {
        JsonArray a = new JsonArray();
        for (String v : values) a.add(v);
        return a;
    }

    private String randomToken(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return base64Url(b);
    }

    private static byte[] unsigned(BigInteger n) {
        byte[] b = n.toByteArray();
        return b[0] == 0 ? java.util.Arrays.copyOfRange(b, 1, b.length) : b;
    }

    static String base64Url(byte[] b) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
