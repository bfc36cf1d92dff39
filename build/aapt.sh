#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aars, puts their classes into target/classes and
# packages the app's resources with theirs through aapt into target/resources.ap_, writing the R
# classes of the libraries into target/generated-sources/r.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$(realpath -m "${1:-target}")
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r"
resargs=()
packages=()
for a in "$T"/aars/*.aar; do
  name=$(basename "$a" .aar)
  d="$T/aar/$name"
  mkdir -p "$d"
  (cd "$d" && jar xf "$T/aars/$name.aar")
  if [ -f "$d/classes.jar" ]; then
    (cd "$T/classes" && jar xf "$d/classes.jar")
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt 1 rejects aapt2's short form of id items
    for v in "$d"/res/values*/*.xml; do
      [ -f "$v" ] && sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' "$v"
    done
    resargs+=(-S "$d/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done
# the AdMob native templates stand-in in stubs/ names its colours through this R class
[ -d stubs/res ] && packages+=(com.google.android.ads.nativetemplates)
extra=$(IFS=:; echo "${packages[*]}")
stubres=()
[ -d stubs/res ] && stubres=(-S stubs/res)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${stubres[@]}" "${resargs[@]}" \
  -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -F "$T/resources.ap_" -J "$T/generated-sources/r" --extra-packages "$extra"
# The app's own R class is the given one in src/main/java (ids pinned by public.xml).
rm -f "$T/generated-sources/r/com/zennetix/cmeedition/R.java" "$T/generated-sources/r/com/pelverex/readmoretextview/R.java"
