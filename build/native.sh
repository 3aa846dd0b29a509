#!/bin/bash
# Runs in compile. Builds the native libraries that com.zenmelio.images.ImageUtil loads into the
# folder given (java.library.path of the tests and the start): the skia_android stand-in from
# stubs/native and the project's own imageutil from src/main/c.
set -euo pipefail
out="$1"
mkdir -p "$out"
jdk=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
cflags=(-shared -fPIC -O2 -I"$jdk/include" -I"$jdk/include/linux")
gcc "${cflags[@]}" -o "$out/libskia_android.so" stubs/native/skia_android.c
gcc "${cflags[@]}" -o "$out/libimageutil.so" src/main/c/*.c -ljpeg -lpng
