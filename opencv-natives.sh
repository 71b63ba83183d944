#!/bin/sh
# unnamed.DocumentScanner calls System.loadLibrary("opencv_java3"): copy org.openpnp:opencv's native
# library for this machine (linux x86_64 or ARMv8) under that name into the directory that
# surefire's argLine puts on java.library.path.
set -eu
JAR=$1; OUT=$2
case "$(uname -m)" in aarch64|arm64) ARCH=ARMv8 ;; *) ARCH=x86_64 ;; esac
mkdir -p "$OUT"
if [ ! -f "$OUT/libopencv_java3.so" ] || [ "$JAR" -nt "$OUT/libopencv_java3.so" ]; then
  unzip -p "$JAR" "nu/pattern/opencv/linux/$ARCH/libopencv_java490.so" > "$OUT/libopencv_java3.so"
fi
