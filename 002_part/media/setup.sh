#!/usr/bin/env bash
# Starts the setup program (StartSetup) in this install-media folder: it reads sysgen.ini from here.
cd "$(dirname "$0")" || exit 1
export PATH="$PWD:$PATH"	# the cmd.exe stand-in
exec java -Dfile.encoding=UTF-8 -cp "*" -Djava.library.path=. StartSetup "$@"
