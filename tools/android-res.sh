#!/usr/bin/env bash
# Run by the build in generate-sources. Puts the AAR libraries on the class path (their classes.jar
# and libs/*.jar unzipped into target/classes), compiles their resources and the app's with Debian's
# aapt2 and links them against Debian's framework-res.apk into target/resources.ap_ (the apk that
# Robolectric loads) and the R classes in target/generated-sources/r.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/classes $T/test-classes $T/res-flat $T/generated-sources/r

stamp=$(ls -l $T/aar-files | md5sum | cut -c1-32)
if [ "$(cat $T/classes/.aar-stamp 2>/dev/null)" != "$stamp" ]; then
  rm -rf $T/aar/* $T/res-flat/*
  for f in $T/aar-files/*.aar; do
    n=$(basename "$f" .aar)
    unzip -qo "$f" -d "$T/aar/$n"
    dest=$T/classes
    case "$n" in androidx.test.*) dest=$T/test-classes ;; esac
    for j in "$T/aar/$n/classes.jar" "$T/aar/$n"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -x 'META-INF/MANIFEST.MF' -d "$dest" 2>/dev/null || [ $? = 11 ]; fi
    done
    # The old support library is there only for the types Glide 3's API names; its resources repeat
    # AndroidX's.
    case "$n" in com.android.support.*|android.arch.*) continue ;; esac
    if [ -d "$T/aar/$n/res" ] && [ -n "$(ls -A "$T/aar/$n/res")" ]; then
      # Debian's aapt2 (Android 10) and its framework know neither <macro> nor API 31+ resources.
      rm -rf "$T/aar/$n/res"/*-v3[1-9]* "$T/aar/$n/res"/*-v[4-9][0-9]*
      python3 tools/expand-macros.py "$T/aar/$n/res"
      grep -rlE 'android:lStar' "$T/aar/$n/res" | xargs -r sed -i -E 's#<attr name="android:lStar"[^>]*/>##; s#android:lStar="[^"]*"##' || true
      aapt2 compile --dir "$T/aar/$n/res" -o "$T/res-flat/$n.zip" 2>&1 | grep -v 'Unknown chunk type' >&2 || true
    fi
  done
  echo "$stamp" > $T/classes/.aar-stamp
fi

aapt2 compile --dir src/main/res -o $T/res-flat/app.zip
libs=()
for z in $T/res-flat/*.zip; do [ "$(basename "$z")" = app.zip ] || libs+=(-R "$z"); done
rm -f $T/resources.ap_
aapt2 link -o $T/resources.ap_ -I $FRAMEWORK --manifest src/main/AndroidManifest.xml \
  --java $T/generated-sources/r --output-text-symbols $T/R.txt --auto-add-overlay \
  "${libs[@]}" -R $T/res-flat/app.zip 2>&1 | grep -v 'Unknown chunk type' >&2 || true
[ -f $T/resources.ap_ ] || { echo "aapt2 link failed" >&2; exit 1; }
python3 tools/lib-r.py $T
