#!/bin/sh
# Starts the stand-in client with the built mod (built by: mvn verify) in the game dir run/, or the one
# GAME_DIR names. With --itemphysic the ItemPhysic stand-in is installed beside the mod.
ROOT="$(cd "$(dirname "$0")" && pwd)"
CLASSPATH="$ROOT/stubs/host/target/host.jar:$ROOT/stubs/host/target/lib/*:$ROOT/target/frycmua.jar"
if [ "$1" = "--itemphysic" ]; then CLASSPATH="$CLASSPATH:$ROOT/stubs/itemphysic/target/itemphysic.jar"; fi
GAME_DIR="${GAME_DIR:-$ROOT/run}"
mkdir -p "$GAME_DIR"
exec "$(ls -d /usr/lib/jvm/temurin-25-jdk-* | head -n 1)/bin/java" -javaagent:"$ROOT/stubs/host/target/host.jar" \
    -cp "$CLASSPATH" net.minecraft.client.main.Main --gameDir "$GAME_DIR"
