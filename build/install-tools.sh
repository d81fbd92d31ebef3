#!/usr/bin/env bash
# Tools the build needs that Maven does not bring: Debian's aapt (v1), the API 29 framework-res.apk it links
# against, and unzip (used by build/android-prepare.sh). Run by .ci/run before the tests.
set -euo pipefail
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null \
   || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update
  DEBIAN_FRONTEND=noninteractive apt-get install -y --no-install-recommends aapt android-framework-res unzip
fi
aapt version
