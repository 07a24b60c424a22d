#!/usr/bin/env bash
# Runs at generate-sources (exec-maven-plugin), after maven-dependency-plugin copied the AAR files to
# target/aar-files (main) and target/aar-files-test (test only).
#  1. unzip each AAR to target/aars/<name>/ and put its classes.jar (+ libs/*.jar) classes into
#     target/classes (test-only AARs: target/test-classes): both are on Maven's class paths.
#  2. aapt (v1, Debian) compiles src/main/res + every AAR's res/ (+ src/main/assets) into
#     target/resources.ap_ and writes the app's R.java; every other package (the other app packages,
#     each AAR's package) gets an R whose nested classes extend the app's (same ids).
#  3. writes Robolectric's com/android/tools/test_config.properties into target/test-classes.
#  4. generates the kotlinx.android.synthetic stand-ins (build/gen_synthetic.py).
#  5. stages src/main/java into target/src-main, less the paths listed in build/exclude/*.txt
#     (first-commit files outside the build, see README); that copy is the compiled source root.
# Needs: aapt, android-framework-res, unzip, python3 (Debian packages).
# Usage: aapt.sh <basedir> <target-dir> <other app packages, colon-separated> [extra exclude list file]
set -euo pipefail
base=$1; target=$2; app_extra=${3:-}; extra_excludes=${4:-}
fw=/usr/share/android-framework-res/framework-res.apk
gen=$target/generated-sources/r
if ! command -v aapt >/dev/null || [ ! -f "$fw" ]; then
  echo "aapt.sh: needs Debian's aapt and android-framework-res (apt-get install aapt android-framework-res unzip)" >&2; exit 1
fi

unpack() { # $1 = dir of .aar files, $2 = class output dir
  local f d
  mkdir -p "$2"
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    d=$target/aars/$(basename "$f" .aar)
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
    # aapt v1 can't read some things aapt2 writes into AARs: <id name=".."/> and a format on android: attrs
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"( )?/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' {} +
      # aapt v1 wants an id declared (@+id) before a layout refers to it as @id/ (aapt2 does not)
      find "$d/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -e "$j" ] && unzip -q -o "$j" -d "$2" -x 'META-INF/*' 2>/dev/null
    done
  done
  return 0
}
# 5. the compiled copy of src/main/java (hard links), less the excluded paths
rm -rf "$target/src-main"; cp -al "$base/src/main/java" "$target/src-main"
cat "$base"/build/exclude/*.txt $extra_excludes 2>/dev/null | sed -e 's/#.*//' -e 's/[[:space:]]*$//' | while read -r x; do
  [ -n "$x" ] && rm -rf "$target/src-main/$x"
done

rm -rf "$target/aars"
unpack "$target/aar-files" "$target/classes"
unpack "$target/aar-files-test" "$target/test-classes"

res_args=(); pkgs=()
for f in "$target"/aar-files/*.aar; do
  [ -e "$f" ] || continue
  d=$target/aars/$(basename "$f" .aar)
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  # an AAR's assets (e.g. libphonenumber's metadata) join the app's
  if [ -d "$d/assets" ]; then res_args+=(-A "$d/assets"); fi
done
extra=$(printf '%s\n' ${app_extra//:/ } "${pkgs[@]}" | sort -u | paste -sd: -)

assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" \
  -I "$fw" -J "$gen" -F "$target/resources.ap_"

# Only the app package gets a full R.java. Every other package (other app packages, each AAR) gets a
# small R whose nested classes extend the app's: same ids, inherited static fields, 1 file of KBs not MBs.
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$base/src/main/AndroidManifest.xml" | head -1)
app_r=$gen/${app_pkg//.//}/R.java
sed -i 's/public static final class /public static class /' "$app_r"
kinds=$(sed -n 's/^    public static class \([a-z_]*\) {$/\1/p' "$app_r")
for p in ${extra//:/ }; do
  [ "$p" = "$app_pkg" ] && continue
  mkdir -p "$gen/${p//.//}"
  { echo "package $p;"; echo "public final class R {"
    for k in $kinds; do echo "  public static class $k extends $app_pkg.R.$k {}"; done
    echo "}"; } > "$gen/${p//.//}/R.java"
done

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
PROPS

# stand-ins for kotlinx.android.synthetic.main.<layout>.* (Kotlin source root, see pom.xml)
rm -rf "$target/generated-sources/synthetic"
python3 "$base/build/gen_synthetic.py" "$base/src/main/res" "$app_pkg" "$target/generated-sources/synthetic"
