#!/usr/bin/env bash
# Build step run by pom.xml (generate-sources): unpacks the aars onto the class path, moves androidx lifecycle 2.0.0
# back to android.arch.* (support 28 wants android.arch 1.1.1, which no registry serves), and runs Debian's aapt on the
# manifest, the app's res, the stand-ins' res and the aars' res: R.java for every library package, a resource apk, and
# the test_config.properties through which Robolectric finds them.
set -e
B=${1:-target}
ROOT=$(cd "$(dirname "$0")/.." && pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$B/classes" "$B/aar" "$B/generated-sources/r" "$B/test-classes/com/android/tools"

res=(-S "$ROOT/src/main/res")
pkgs=()
for d in "$ROOT"/stubs/*/res; do
    [ -d "$d" ] || continue
    res+=(-S "$d")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$(dirname "$d")/AndroidManifest.xml" | head -1)")
done

for f in "$B"/aars/*.aar; do
    n=$(basename "$f" .aar)
    rm -rf "$B/aar/$n"; unzip -q -o "$f" -d "$B/aar/$n"
    for j in "$B/aar/$n"/classes.jar "$B/aar/$n"/libs/*.jar; do
        [ -f "$j" ] && unzip -qq -o "$j" -d "$B/classes"
    done
    [ -d "$B/aar/$n/res" ] && [ -n "$(ls -A "$B/aar/$n/res")" ] && res+=(-S "$B/aar/$n/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$B/aar/$n/AndroidManifest.xml" | head -1)")
done

# aars that only the tests use (androidx.test's, through Robolectric)
for f in "$B"/test-aars/*.aar; do
    [ -f "$f" ] && [ ! -f "$B/aars/$(basename "$f")" ] || continue
    unzip -p "$f" classes.jar > "$B/test-aars/classes.jar"
    unzip -qq -o "$B/test-aars/classes.jar" -d "$B/test-classes"
done

echo 'rule androidx.lifecycle.** android.arch.lifecycle.@1
rule androidx.arch.core.** android.arch.core.@1' > "$B/jarjar/rules.txt"
for f in "$B"/jarjar/*.jar "$B"/jarjar/*.aar; do
    [ -f "$f" ] || continue
    j=$f
    if [ "${f%.aar}" != "$f" ]; then
        rm -rf "$B/jarjar/x"; unzip -q -o "$f" classes.jar -d "$B/jarjar/x"; j=$B/jarjar/x/classes.jar
    fi
    java -cp "$(ls "$B"/jarjar-tool/*.jar | tr '\n' ':')" org.pantsbuild.jarjar.Main process "$B/jarjar/rules.txt" "$j" "$B/jarjar/out.jar"
    unzip -qq -o "$B/jarjar/out.jar" -d "$B/classes"
done

rm -rf "$B/classes/META-INF" "$B/test-classes/META-INF"
extra=$(printf '%s\n' "${pkgs[@]}" | grep -v '^$' | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$ROOT/src/main/AndroidManifest.xml" "${res[@]}" \
    -I "$FRAMEWORK" -J "$B/generated-sources/r" --extra-packages "$extra" -F "$B/resources.ap_"

cat > "$B/test-classes/com/android/tools/test_config.properties" <<EOT
android_resource_apk=$B/resources.ap_
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_custom_package=com.brivano.fieldcontrol
EOT
