#!/usr/bin/env bash
# Unpacks the copied AARs (target/aars) of the libs module: classes into target/classes, each AAR's res and
# manifest into target/aar/<name>, its package name into target/aar/packages.txt; then fixes their XML for aapt v1.
set -euo pipefail
target=$1
rm -rf "$target/aar"
mkdir -p "$target/aar" "$target/classes"
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar/$name"
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes"
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"; done
  sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1 >> "$target/aar/packages.txt"
done
python3 "$(dirname "$0")/fix-aar-res.py" "$target/aar"
