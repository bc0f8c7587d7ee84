#!/usr/bin/env bash
# Part of the stand-in for the app's servers, for development and tests on this machine: logs a user in at the
# stand-in's OpenID provider the way the app does (authorization code with PKCE S256, the login handed over on the
# authorize GET) and prints the token response (access_token, refresh_token, id_token, ...).
# Usage: stubs/server/login.sh [login] [password]   (BASE=https://localhost:8443 by default)
set -euo pipefail
base=${BASE:-https://localhost:8443}
cacert=${CACERT:-$(dirname "$0")/../../src/main/assets/certs/elb.pem}
login=${1:-mitglied@example.org} password=${2:-Mitglied1!}
verifier=$(head -c 32 /dev/urandom | base64 | tr '+/' '-_' | tr -d '=\n')
challenge=$(printf %s "$verifier" | openssl dgst -sha256 -binary | base64 | tr '+/' '-_' | tr -d '=\n')
redirect='igm-push-app-auth://callback'
location=$(curl -s -o /dev/null -w '%{redirect_url}' --cacert "$cacert" -G "$base/auth/realms/members/protocol/openid-connect/auth" \
  --data-urlencode client_id=YOUR_CLIENT_ID --data-urlencode response_type=code --data-urlencode "redirect_uri=$redirect" \
  --data-urlencode state=st123 --data-urlencode nonce=n456 --data-urlencode "scope=openid profile email" \
  --data-urlencode code_challenge="$challenge" --data-urlencode code_challenge_method=S256 \
  --data-urlencode "login=$login" --data-urlencode "password=$password")
code=$(printf %s "$location" | sed -n 's/.*[?&]code=\([^&]*\).*/\1/p')
[ -n "$code" ] || { echo "login failed for $login (no code in the redirect)" >&2; exit 1; }
curl -s --cacert "$cacert" "$base/auth/realms/members/protocol/openid-connect/token" \
  --data-urlencode grant_type=authorization_code --data-urlencode "code=$code" --data-urlencode "redirect_uri=$redirect" \
  --data-urlencode client_id=YOUR_CLIENT_ID --data-urlencode "code_verifier=$verifier"
