#!/usr/bin/env bash
# Builds the project and runs its tests on a clean checkout: installs Debian's aapt and
# android-framework-res where they are missing, then runs Maven.
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -q
  DEBIAN_FRONTEND=noninteractive apt-get install -y -q aapt android-framework-res
fi
exec mvn -B -ntp test "$@"
