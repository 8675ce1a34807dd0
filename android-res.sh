#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources).
# Makes every R (aapt v1 + Debian framework-res), then R2.
# 1. unzips every AAR listed (in Maven resolution order) in target/aar-main.txt / target/aar-test.txt
# 2. copies each AAR's classes.jar (+ libs/*.jar) content into target/classes (test AARs: target/test-classes)
# 3. patches AAR + app res for Debian's aapt v1 and runs aapt -> target/generated-sources/r + target/resources.ap_
set -euo pipefail
BASEDIR=${1:?basedir}; TARGET=${2:?build dir}; FRAMEWORK=${3:-/usr/share/android-framework-res/framework-res.apk}
APP_EXTRA=${4:-}   # more R packages, colon-separated (e.g. old module packages the code imports R from)
AARS=$TARGET/aars; GEN=$TARGET/generated-sources/r; APPRES=$TARGET/res-app
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }
rm -rf "$AARS" "$GEN" "$APPRES"; mkdir -p "$AARS" "$GEN" "$TARGET/classes" "$TARGET/test-classes"

list() { [ -s "$1" ] && tr ':' '\n' < "$1" | grep '\.aar$' || true; }
MAIN=$(list "$TARGET/aar-main.txt"); TEST=$(list "$TARGET/aar-test.txt")

extract() { # $1 aar file, $2 class output dir; prints unpack dir
  local f=$1 out=$2 d
  d=$AARS/$(basename "$f" .aar)
  mkdir -p "$d"; (cd "$d" && unzip -q -o "$f")
  [ -f "$d/classes.jar" ] && (cd "$out" && unzip -qq -o "$d/classes.jar")
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && (cd "$out" && unzip -qq -o "$j"); done
  echo "$d"
}

RES_ARGS=(); PKGS=()
for f in $MAIN; do
  d=$(extract "$f" "$TARGET/classes")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES_ARGS+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && PKGS+=("$p")
done
for f in $TEST; do
  grep -qxF "$f" <<<"$MAIN" && continue
  extract "$f" "$TARGET/test-classes" >/dev/null
done

# app res is copied so that the patches never touch src/
mkdir -p "$APPRES"; [ -d "$BASEDIR/src/main/res" ] && cp -r "$BASEDIR/src/main/res/." "$APPRES/"

# aapt v1 cannot read some aapt2-era resource syntax: patch the copies (see fix_res.py)
RES_DIRS=("$APPRES"); for ((i=1; i<${#RES_ARGS[@]}; i+=2)); do RES_DIRS+=("${RES_ARGS[i]}"); done
python3 "$BASEDIR/fix_res.py" "${RES_DIRS[@]}"

EXTRA=$(IFS=:; echo "${PKGS[*]}")${APP_EXTRA:+:$APP_EXTRA}
printf '%s\n' "${RES_ARGS[@]}" > "$TARGET/aapt-res-args.txt"; echo "$EXTRA" > "$TARGET/aapt-packages.txt"
ASSETS=(); [ -d "$BASEDIR/src/main/assets" ] && ASSETS=(-A "$BASEDIR/src/main/assets")

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASEDIR/src/main/AndroidManifest.xml" -I "$FRAMEWORK" \
  -S "$APPRES" "${RES_ARGS[@]}" "${ASSETS[@]}" \
  --extra-packages "$EXTRA" -J "$GEN" --output-text-symbols "$TARGET" \
  -F "$TARGET/resources.ap_"

# core >= 1.7 reads R.styleable.ColorStateListItem_android_lStar (API 31 attr, absent from API 29 framework-res,
# so fix_res.py drops it): alias it to the library's own app:lStar index so the field exists.
find "$GEN" -name R.java -print0 | xargs -0 -r sed -i -E \
  's#^(\s*)public static final int ColorStateListItem_lStar = ([0-9]+);#&\n\1public static final int ColorStateListItem_android_lStar = \2;#'
# ButterKnife's R2 (annotation constants) holds the same ids as R
R1=$GEN/com/galbetra/meeting/R.java
[ -f "$R1" ] && sed -e 's/public final class R {/public final class R2 {/' "$R1" > "${R1%R.java}R2.java"
exit 0
