#!/usr/bin/env bash
# Unpacks the AARs that Maven resolved (lists written by dependency:build-classpath),
# puts their classes on the class path, runs aapt v1 once over the app's and the
# AARs' res dirs (R.java for every package + resources apk), writes Robolectric's test config.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target; X=$T/aar/x; GEN=$T/generated-sources/r; APP=$(grep -o ' package="[^"]*"' src/main/AndroidManifest.xml | cut -d'"' -f2)
# start every build from empty class dirs: kapt now reads target/classes, and Hilt skips generating the
# component when it finds a processed-root sentinel of an earlier build there (stale Kotlin classes would also linger)
rm -rf "$X" "$GEN" "$T/classes" "$T/test-classes" "$T/kotlin-classes" "$T/kotlin-test-classes"; mkdir -p "$X" "$GEN" "$T/classes" "$T/test-classes/com/android/tools" "$T/assets"
RES=(-S src/main/res); PKGS=()
unpack() {  # $1 = AAR file, $2 = class output dir
  local d=$X/$(basename "$1" .aar) j
  unzip -qo "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$T/assets/"
  case "$1" in */com/android/support/*) return;; esac   # old support libs: classes only, not their res
  [ -d "$d/res" ] || return 0
  # aapt2-only syntax -> aapt v1: <id name=.../>, a format on an android: attr, forward @id/ refs
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name=("[^"]*")[[:space:]]*/>#<item type="id" name=\1/>#g' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
  find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  RES+=(-S "$d/res")
  PKGS+=("$(grep -o ' package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
}
for f in $(tr ':' ' ' < "$T/aar/main.txt"); do unpack "$f" "$T/classes"; done
for f in $(tr ':' ' ' < "$T/aar/all.txt"); do grep -qF "$f" "$T/aar/main.txt" || unpack "$f" "$T/test-classes"; done
cp -r src/main/assets/. "$T/assets/"   # the app's own assets (the offline package)
EXTRA=$(printf '%s\n' "${PKGS[@]}" | grep -vx "$APP" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --min-sdk-version 21 --target-sdk-version 29 \
  -M src/main/AndroidManifest.xml "${RES[@]}" -A "$T/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$GEN" --extra-packages "$EXTRA" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_resources=$PWD/src/main/res
android_merged_assets=$T/assets
android_resource_apk=$T/resources.ap_
android_custom_package=$APP
P
