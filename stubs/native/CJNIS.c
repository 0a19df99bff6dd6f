/*
 * Stand-in for CJNIS.DLL, the Windows native library behind CJNIS.java: environment, Start-menu and Desktop
 * folders and shortcuts, done with POSIX calls. Built by the pom with gcc into target/native/libCJNIS.so.
 * Strings go back one byte a char, as UComm.Byte2Char expects.
 *   "GetEnv" name                 the environment variable (TEMP/TMP: the temporary folder, as Windows always sets it)
 *   "GetProgramShortCutPath"      the menu folder: $XDG_DATA_HOME/applications (~/.local/share/applications)
 *   "GetDESKTOPShortCutPath"      the desktop folder: $XDG_DESKTOP_DIR (~/Desktop)
 *   "CreateProgramShortCut" <lnk>.lnk "/" <target> "/" <workdir> "/" <name>
 *                                 writes the shortcut as a freedesktop entry <lnk>.desktop; returns its path
 * The callers join paths with the Windows "\", which is read here as "/". Other commands return "".
 */
#define _XOPEN_SOURCE 700
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/stat.h>

static char result[8192];

static void unwin(char *p) { for (; *p; p++) if (*p == '\\') *p = '/'; }

static void makedirs(char *dir) {
	for (char *p = dir + 1; *p; p++) {
		if (*p != '/') continue;
		*p = 0;
		mkdir(dir, 0777);
		*p = '/';
	}
}

static const char *xdgdir(const char *var, const char *under_home, const char *sub) {
	const char *v = getenv(var), *home = getenv("HOME");
	if (v != NULL && *v) snprintf(result, sizeof result, "%s%s", v, sub);
	else snprintf(result, sizeof result, "%s/%s%s", home ? home : "", under_home, sub);
	return result;
}

static const char *shortcut(char *arg) {
	char *target = strstr(arg, ".lnk/"), *name = strrchr(arg, '/'), *workdir = NULL;
	if (target == NULL || name < target) return "";
	*target = 0;
	target += 5;
	*name++ = 0;
	/* target is <workdir>\<program>: find the "/" after which <workdir> follows */
	for (char *p = strchr(target, '/'); p != NULL && workdir == NULL; p = strchr(p + 1, '/')) {
		size_t n = strlen(p + 1);
		if (strncmp(target, p + 1, n) == 0 && target[n] == '\\') workdir = p + 1;
	}
	if (workdir == NULL) return "";
	workdir[-1] = 0;
	unwin(arg);
	unwin(target);
	unwin(workdir);
	snprintf(result, sizeof result, "%s.desktop", arg);
	makedirs(result);
	FILE *f = fopen(result, "w");
	if (f == NULL) return "";
	fprintf(f, "[Desktop Entry]\nType=Application\nName=%s\nExec=\"%s\"\nPath=%s\nTerminal=false\n", name, target, workdir);
	fclose(f);
	chmod(result, 0755);
	return result;
}

static const char *run(const char *cmd, char *arg) {
	if (strcmp(cmd, "GetEnv") == 0) {
		const char *v = getenv(arg);
		if ((v == NULL || !*v) && (strcmp(arg, "TEMP") == 0 || strcmp(arg, "TMP") == 0)) {
			v = getenv("TMPDIR");
			if (v == NULL || !*v) v = "/tmp";
		}
		return v ? v : "";
	}
	if (strcmp(cmd, "GetProgramShortCutPath") == 0) return xdgdir("XDG_DATA_HOME", ".local/share", "/applications");
	if (strcmp(cmd, "GetDESKTOPShortCutPath") == 0) return xdgdir("XDG_DESKTOP_DIR", "Desktop", "");
	if (strcmp(cmd, "CreateProgramShortCut") == 0) return shortcut(arg);
	return "";
}

JNIEXPORT jstring JNICALL Java_CJNIS_prtExcel(JNIEnv *env, jclass cls, jstring jcmd, jstring jarg) {
	const char *cmd = (*env)->GetStringUTFChars(env, jcmd, NULL);
	const char *a = (*env)->GetStringUTFChars(env, jarg, NULL);
	char *arg = strdup(a);
	const char *r = run(cmd, arg);
	size_t n = strlen(r);
	jchar *chars = malloc((n + 1) * sizeof(jchar));
	for (size_t i = 0; i < n; i++) chars[i] = (unsigned char)r[i];	/* one byte a char */
	jstring s = (*env)->NewString(env, chars, (jsize)n);
	free(chars);
	free(arg);
	(*env)->ReleaseStringUTFChars(env, jarg, a);
	(*env)->ReleaseStringUTFChars(env, jcmd, cmd);
	return s;
}
