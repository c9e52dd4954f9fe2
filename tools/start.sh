#!/usr/bin/env bash
# Starts the program in Robolectric, its host here: the replacement server, the Application of
# the manifest, the launcher activity, the consent screen and the main screen, whose texts it
# prints (lines "[start] ..."). Installs Debian's aapt and android-framework-res where missing.
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -q
  DEBIAN_FRONTEND=noninteractive apt-get install -y -q aapt android-framework-res
fi
mvn -B -ntp -q test -Dtest=ProgramStart -Dsurefire.failIfNoSpecifiedTests=false 2>&1 | grep -E '^\[start\]|^\[app-server\] listening|FAIL|ERROR' || true
