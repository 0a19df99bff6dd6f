#!/usr/bin/env bash
# Starts the installed sysgen: creates the Derby database ControlDB from create.sql and data.sql when it does not
# exist yet, then runs Start in this folder (it reads sysgen.ini from here).
cd "$(dirname "$0")" || exit 1
CP="*:."
JAVA="java -Dfile.encoding=UTF-8 -Dderby.ui.codeset=UTF-8"
if [ ! -d ControlDB ]; then
  cat create.sql data.sql | $JAVA -cp "$CP" -Dij.database='jdbc:derby:ControlDB;create=true' org.apache.derby.tools.ij > db-create.log 2>&1
  if grep -q "ERROR" db-create.log; then cat db-create.log; rm -rf ControlDB; exit 1; fi
fi
export PATH="$PWD:$PATH"	# the cmd.exe stand-in
exec $JAVA -cp "$CP" -Djava.library.path=. Start "$@"
