#!/usr/bin/env bash
# Starts sysgen: creates the Derby database from create.sql and data.sql when it does not exist yet,
# then runs Start in this folder (it reads sysgen.ini from here). Build first: mvn -B package
cd "$(dirname "$0")" || exit 1
CP="../../target/classes:../../target/lib/*:."
JAVA="java -Dfile.encoding=UTF-8 -Dderby.ui.codeset=UTF-8"
if [ ! -d db/sysgen ]; then
  cat create.sql data.sql | $JAVA -cp "$CP" -Dij.database='jdbc:derby:db/sysgen;create=true' org.apache.derby.tools.ij > db-create.log 2>&1
  if grep -q "ERROR" db-create.log; then cat db-create.log; rm -rf db; exit 1; fi
fi
export PATH="$PWD/../../stubs/bin:$PATH"	# the cmd.exe stand-in
exec $JAVA -cp "$CP" -Djava.library.path=../../target/native Start "$@"
