#!/usr/bin/env bash
# Android build steps that Maven has no plugin for here (run by exec-maven-plugin in
# generate-sources): extract the AARs fetched into target/aar/libs, merge their classes.jar files
# into one jar for the class path, rewrite what Debian's aapt 1 rejects in their res/, run aapt over
# the app's and the libraries' resources (R classes, resource APK), and write Robolectric's
# test_config.properties.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
aar=$target/aar
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$framework" ] || {
    echo "aar.sh: needs Debian's aapt and android-framework-res (apt-get install aapt android-framework-res)" >&2
    exit 1
}
rm -rf "$target/sources"

# Extract each AAR once; rewrite the three things aapt 1 rejects in library res/.
for f in "$aar"/libs/*.aar "$aar"/test/*.aar; do
    d=$aar/x/$(basename "$f" .aar)
    [ -d "$d" ] && continue
    mkdir -p "$d"
    unzip -q -o "$f" 'classes.jar' 'AndroidManifest.xml' 'res/*' -d "$d" 2>/dev/null || true
    if [ -d "$d/res" ]; then
        find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]*)"( */)?>#<item type="id" name="\1"/>#g' \
            -e 's#<id name="([^"]*)">[^<]*</id>#<item type="id" name="\1"/>#g' \
            -e 's#(<attr )format="[^"]*" (name="android:[^"]*")#\1\2#g' \
            -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' {} +
        find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
done

# One jar of all library classes for the compile class path; androidx.test:monitor for tests only.
if [ ! -f "$aar/aar-classes.jar" ] || [ -n "$(find "$aar/libs" "$0" -newer "$aar/aar-classes.jar")" ]; then
    rm -rf "$aar/merged" && mkdir -p "$aar/merged"
    for f in "$aar"/libs/*.aar; do
        j=$aar/x/$(basename "$f" .aar)/classes.jar
        [ -f "$j" ] || continue
        unzip -q -o "$j" -x 'META-INF/*' -d "$aar/merged"
        # Kotlin finds a library's top-level functions (such as viewModelScope) by its .kotlin_module.
        unzip -q -o "$j" 'META-INF/*.kotlin_module' -d "$aar/merged" 2>/dev/null || true
    done
    (cd "$aar/merged" && jar cf "$aar/aar-classes.jar" .)
    for f in "$aar"/test/*.aar; do cp "$aar/x/$(basename "$f" .aar)/classes.jar" "$aar/test-classes.jar"; done
fi

# aapt over the app's res/ and every library's res/ (and stubs' resource folders), with each
# library package in --extra-packages so their R classes exist at run time.
res_args=(-S "$base/src/main/res")
packages=()
for d in "$aar"/x/* ; do
    [ -f "$d/AndroidManifest.xml" ] || continue
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
    [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res_args+=(-S "$d/res")
done
if [ -d "$base/stubs/databinding-res" ]; then
    res_args+=(-S "$base/stubs/databinding-res")
    packages+=(androidx.databinding.library)
fi
rm -rf "$target/generated-sources/r" && mkdir -p "$target/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" \
    -I "$framework" -J "$target/generated-sources/r" -F "$aar/resources.ap_" --extra-packages "$extra"

# Robolectric reads the app's manifest and the binary resources from here.
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$aar/resources.ap_
android_custom_package=galnovan.englishnotify
PROPS
