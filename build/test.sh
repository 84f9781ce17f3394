#!/usr/bin/env bash
# Builds the app and runs its tests (extra arguments go to Maven, e.g. -Dtest=StartApp).
# Installs Debian's aapt, its API 29 framework resources and python3 when they are missing.
set -euo pipefail
cd "$(dirname "$0")/.."
need=()
command -v aapt >/dev/null || need+=(aapt)
[ -f /usr/share/android-framework-res/framework-res.apk ] || need+=(android-framework-res)
command -v python3 >/dev/null || need+=(python3)
if [ ${#need[@]} -gt 0 ]; then
    apt-get update && apt-get install -y "${need[@]}"
fi
mvn -B test "$@"
