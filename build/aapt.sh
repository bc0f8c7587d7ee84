#!/usr/bin/env bash
# Makes R.java (the app's and each library package's), BuildConfig.java and the resource apk that Robolectric
# loads, with Debian's aapt v1 against Debian's framework-res.apk.
# Arguments: the app module's target dir, the unpacked AARs' dir (libs/target/aar), the flavor (dev or prod).
set -euo pipefail
target=$1 aars=$2 flavor=$3
src=$(cd "$(dirname "$0")/../src/main" && pwd)
gen="$target/generated-sources/aapt"
rm -rf "$gen" && mkdir -p "$gen"
args=(-M "$src/AndroidManifest.xml")
[ -d "$src/res" ] && args+=(-S "$src/res")
for res in "$aars"/*/res; do [ -d "$res" ] && args+=(-S "$res"); done
[ -d "$src/assets" ] && args+=(-A "$src/assets")
# the libraries' assets too, as an Android build merges them (e.g. threetenabp's time-zone data)
for assets in "$aars"/*/assets; do [ -d "$assets" ] && args+=(-A "$assets"); done
packages=$(sort -u "$aars/packages.txt" | grep -vx 'com.cytafen.pushapp' | paste -sd: -)
aapt package -f -m --auto-add-overlay --non-constant-id "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" --extra-packages "$packages" \
  -F "$target/resources.ap_"

# dev points the app's hosts at the stand-in server on this machine (stubs/server), prod at the real ones
if [ "$flavor" = dev ]; then
  api=https://localhost:8443 auth=https://localhost:8443 web=https://localhost:8443
  openid=https://localhost:8443/auth/realms/members/.well-known/openid-configuration
else
  api=https://www.app.example auth=https://auth.app.example web=https://www.org-portal.example
  openid=https://auth.union.example/auth/realms/members/.well-known/openid-configuration
fi
mkdir -p "$gen/com/cytafen/pushapp"
cat > "$gen/com/cytafen/pushapp/BuildConfig.java" <<JAVA
package com.cytafen.pushapp;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "com.cytafen.pushapp";
  public static final String FLAVOR = "$flavor";
  public static final String API_URL = "$api";
  public static final String AUTH_API_URL = "$auth";
  public static final String OPENID_CONFIGURATION_URL = "$openid";
  public static final String WEB_URL = "$web";
}
JAVA

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$src/AndroidManifest.xml
android_merged_assets=$src/assets
PROPS
