#!/bin/bash
# Runs in generate-sources. Puts the classes.jar of each AAR (copied to target/aar in
# initialize) into target/classes, so that they are on the compile and test class path, and
# makes R (for the app, com.zenmelio.common and each AAR with resources) and the resources apk
# with Debian's aapt, from src/main/res and the res/ of each AAR, with src/main/assets in it.
set -euo pipefail
target="$1"
gen="$target/generated-sources/r"
mkdir -p "$gen" "$target/classes"
res_args=()
packages="com.zenmelio.common"
for file in "$target"/aar/*.aar; do
    aar="${file%.aar}"
    rm -rf "$aar"
    unzip -qo "$file" -d "$aar"
    unzip -qo "$aar/classes.jar" -d "$target/classes"
    if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
        res_args+=(-S "$aar/res")
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
        packages="$packages:$pkg"
    fi
done
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$gen" --extra-packages "$packages" -F "$target/resources.apk"
