/*
 * Stand-in for CJNI.DLL, the Windows native library behind CJNI.java (002_part): the file commands of the
 * setup program and of the backup, done with POSIX calls. The callers join paths with the Windows "\",
 * which is read here as "/". Built by the pom with gcc into target/native/libCJNI.so.
 *   "Nack of JAVA" path         free space in KB where path is (or will be: its nearest existing parent)
 *   "CopyDir" <from>\*.* "/" <to>  copies the contents of folder from into to (made when missing), overwriting
 *   "DeleteDir" dir             deletes the tree
 *   "MakeDir" dir               makes the folder and its parents
 *   "SetFileAtt" file           clears read-only (gives the owner write permission)
 * Every command but the first returns 0 on success, -1 on failure.
 */
#define _XOPEN_SOURCE 700
#include <jni.h>
#include <dirent.h>
#include <fcntl.h>
#include <ftw.h>
#include <limits.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/stat.h>
#include <sys/statvfs.h>
#include <unistd.h>

static void unwin(char *p) { for (; *p; p++) if (*p == '\\') *p = '/'; }

static int freekb(char *path) {
	struct statvfs s;
	while (statvfs(*path ? path : ".", &s) != 0) {
		char *slash = strrchr(path, '/');
		if (*path == 0 || strcmp(path, "/") == 0) return 0;
		if (slash == path) slash[1] = 0; else if (slash) *slash = 0; else *path = 0;
	}
	unsigned long long kb = (unsigned long long)s.f_bavail * s.f_frsize / 1024;
	return kb > INT_MAX ? INT_MAX : (int)kb;
}

static int makedirs(char *dir) {
	struct stat st;
	for (char *p = dir + 1; *p; p++) {
		if (*p != '/') continue;
		*p = 0;
		mkdir(dir, 0777);
		*p = '/';
	}
	mkdir(dir, 0777);
	return stat(dir, &st) == 0 && S_ISDIR(st.st_mode) ? 0 : -1;
}

static int copyfile(const char *from, const char *to, mode_t mode) {
	char buf[65536];
	ssize_t n = 0;
	int in = open(from, O_RDONLY), out;
	if (in < 0) return -1;
	unlink(to);
	out = open(to, O_WRONLY | O_CREAT | O_TRUNC, mode & 07777);
	if (out < 0) { close(in); return -1; }
	while ((n = read(in, buf, sizeof buf)) > 0) if (write(out, buf, n) != n) { n = -1; break; }
	close(in);
	return close(out) == 0 && n == 0 ? 0 : -1;
}

static int copytree(const char *from, const char *to) {
	DIR *d = opendir(from);
	struct dirent *e;
	struct stat st;
	int rc = 0;
	if (d == NULL) return -1;
	while ((e = readdir(d)) != NULL) {
		if (strcmp(e->d_name, ".") == 0 || strcmp(e->d_name, "..") == 0) continue;
		size_t nf = strlen(from) + strlen(e->d_name) + 2, nt = strlen(to) + strlen(e->d_name) + 2;
		char *f = malloc(nf), *t = malloc(nt);
		snprintf(f, nf, "%s/%s", from, e->d_name);
		snprintf(t, nt, "%s/%s", to, e->d_name);
		if (stat(f, &st) != 0) rc = -1;
		else if (S_ISDIR(st.st_mode)) rc |= (mkdir(t, (st.st_mode & 07777) | S_IRWXU) == 0 || access(t, F_OK) == 0) ? copytree(f, t) : -1;
		else rc |= copyfile(f, t, st.st_mode);
		free(f);
		free(t);
	}
	closedir(d);
	return rc;
}

static int removeone(const char *path, const struct stat *st, int flag, struct FTW *ftw) { return remove(path); }

static int run(const char *cmd, char *arg) {
	struct stat st;
	unwin(arg);
	if (strcmp(cmd, "Nack of JAVA") == 0) return freekb(arg);
	if (strcmp(cmd, "CopyDir") == 0) {
		char *to = strstr(arg, "/*.*/");
		if (to == NULL) return -1;
		*to = 0;
		to += 5;
		return makedirs(to) == 0 ? copytree(*arg ? arg : "/", to) : -1;
	}
	if (strcmp(cmd, "DeleteDir") == 0) return nftw(arg, removeone, 16, FTW_DEPTH | FTW_PHYS);
	if (strcmp(cmd, "MakeDir") == 0) return makedirs(arg);
	if (strcmp(cmd, "SetFileAtt") == 0) return stat(arg, &st) == 0 ? chmod(arg, (st.st_mode & 07777) | S_IWUSR) : -1;
	return -1;
}

JNIEXPORT jint JNICALL Java_CJNI_prtExcel(JNIEnv *env, jclass cls, jstring jcmd, jstring jarg) {
	const char *cmd = (*env)->GetStringUTFChars(env, jcmd, NULL);
	const char *a = (*env)->GetStringUTFChars(env, jarg, NULL);
	char *arg = strdup(a);
	int rc = run(cmd, arg);
	free(arg);
	(*env)->ReleaseStringUTFChars(env, jarg, a);
	(*env)->ReleaseStringUTFChars(env, jcmd, cmd);
	return rc;
}
