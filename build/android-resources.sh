#!/usr/bin/env bash
# Runs in Maven's generate-sources phase: puts the classes of every AAR that Maven copied into
# target/aar on the class path, makes R (the app's and each library package's) and the resource apk
# with aapt, and writes Robolectric's test_config.properties.
# Usage: android-resources.sh <project dir> <build dir>
set -euo pipefail
base=$1
out=$2
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/r" "$out/aar/x"

# Unzips one AAR and its jars; main AARs go to classes, test-only ones to test-classes.
unpack() {
    local aar=$1 dest=$2 dir
    dir="$out/aar/x/$(basename "$aar" .aar)"
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
    fi
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$j" ] && (cd "$dest" && jar xf "$j" && rm -rf META-INF/MANIFEST.MF)
    done
    return 0
}

res_dirs=()
packages=()
for aar in "$out"/aar/main/*.aar; do
    unpack "$aar" "$out/classes"
    dir="$out/aar/x/$(basename "$aar" .aar)"
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    # AndroidX resources clash with the support library's: their packages get R, not their res
    case $(basename "$aar") in
        androidx.*) ;;
        *) [ -d "$dir/res/values" ] && res_dirs+=(-S "$dir/res") ;;
    esac
done
for aar in "$out"/aar/all/*.aar; do
    [ -f "$out/aar/main/$(basename "$aar")" ] || unpack "$aar" "$out/test-classes"
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx com.fentalin.barmalt | paste -sd:)
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_dirs[@]}" \
    -I "$framework" -J "$out/generated-sources/r" --extra-packages "$extra" \
    -F "$out/resources.ap_"

mkdir -p "$out/assets"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_resources=$base/src/main/res
android_merged_assets=$out/assets
android_resource_apk=$out/resources.ap_
android_custom_package=com.fentalin.barmalt
EOF
