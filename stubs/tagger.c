/*
 * Stand-in for the native tagger library (libtagger.so), not the real engine: it has no model.
 * It implements the eight native methods of taggerJNI over plain UTF-8 lexicons, one entry a
 * line, "surface<TAB>analysis". A token is covered with lexicon surfaces, fewest pieces first.
 */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define JNI(type, name) JNIEXPORT type JNICALL Java_org_dalbemex_espresso_ko_tagger_taggerJNI_##name
#define MAX_CANDIDATES 8

typedef struct { char *surface, *analysis; } Entry;
typedef struct { Entry *entries; int count, disable_tok, best_only; jlong lemma_os, ma_os; } Conf;
typedef struct { char *text; size_t len, cap; } Buf;
typedef struct { size_t start, len; int id; } Token;

static void put(Buf *b, const char *s, size_t n) {
  if (b->len + n + 1 > b->cap) {
    b->cap = (b->len + n + 1) * 2;
    b->text = realloc(b->text, b->cap);
  }
  memcpy(b->text + b->len, s, n);
  b->len += n;
  b->text[b->len] = 0;
}

static void puts_buf(Buf *b, const char *s) {
  put(b, s, strlen(s));
}

static int load(Conf *c, const char *path) {
  FILE *f = fopen(path, "r");
  char *line = NULL, *tab;
  size_t size = 0;
  if (!f)
    return 0;
  while (getline(&line, &size, f) > 0) {
    if (!(tab = strchr(line, '\t')))
      continue;
    *tab++ = 0;
    tab[strcspn(tab, "\r\n")] = 0;
    c->entries = realloc(c->entries, (c->count + 1) * sizeof(Entry));
    c->entries[c->count].surface = strdup(line);
    c->entries[c->count++].analysis = strdup(tab);
  }
  free(line);
  fclose(f);
  return 1;
}

static void release(Conf *c) {
  for (int i = 0; i < c->count; i++) {
    free(c->entries[i].surface);
    free(c->entries[i].analysis);
  }
  free(c->entries);
  free(c);
}

static Conf *conf(JNIEnv *env, jlong ptr) {
  if (!ptr)
    (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/NullPointerException"), "TaggerConf is null or deleted");
  return (Conf *)(intptr_t)ptr;
}

/* Writes each cover of s[0..n) in exactly k more pieces as "lead candidate\n", while *left > 0. */
static void cover(Conf *c, const char *s, size_t n, int k, Buf *path, Buf *out, const char *lead, int *left) {
  size_t mark = path->len;
  if (n == 0 && k == 0) {
    puts_buf(out, lead);
    put(out, path->text, path->len);
    put(out, "\n", 1);
    (*left)--;
  }
  for (int i = 0; i < c->count && n > 0 && k > 0 && *left > 0; i++) {
    size_t m = strlen(c->entries[i].surface);
    if (m == 0 || m > n || strncmp(s, c->entries[i].surface, m))
      continue;
    if (mark)
      put(path, "+", 1);
    puts_buf(path, c->entries[i].analysis);
    cover(c, s + m, n - m, k - 1, path, out, lead, left);
    path->len = mark;
  }
}

static void analyze(Conf *c, const char *s, size_t n, int max, Buf *out, const char *lead) {
  Buf path = {0};
  int left = max;
  for (int k = 1; k <= (int)n && left > 0; k++)
    cover(c, s, n, k, &path, out, lead, &left);
  free(path.text);
  if (left == max) {
    puts_buf(out, lead);
    put(out, s, n);
    puts_buf(out, "/NA\n");
  }
}

static jstring tag(JNIEnv *env, jstring words, jlong ptr, int manal) {
  Conf *c = conf(env, ptr);
  const char *text;
  size_t len, count = 0;
  int eojeols = 0;
  Token *t;
  Buf out = {0};
  char id[16];
  jstring result;
  if (!c)
    return NULL;
  text = (*env)->GetStringUTFChars(env, words, NULL);
  len = strlen(text);
  t = malloc((len + 1) * sizeof(Token));
  for (size_t i = 0, j, cut; i < len; i = j) {
    if (strchr(" \t\r\n", text[i])) {
      j = i + 1;
      continue;
    }
    j = cut = i + strcspn(text + i, " \t\r\n");
    while (!c->disable_tok && cut > i && strchr(".,?!", text[cut - 1]))
      cut--;
    eojeols++;
    if (cut > i)
      t[count++] = (Token){i, cut - i, eojeols};
    if (cut < j)
      t[count++] = (Token){cut, j - cut, eojeols};
  }
  for (size_t k = 0; k < count; k++) {
    const char *s = text + t[k].start;
    int bos = k == 0 || strchr(".?!", text[t[k - 1].start + t[k - 1].len - 1]);
    int eos = k == count - 1 || strchr(".?!", s[t[k].len - 1]);
    put(&out, s, t[k].len);
    puts_buf(&out, bos && eos ? "\tBOS/EOS\t" : bos ? "\tBOS\t" : eos ? "\tEOS\t" : "\tMID\t");
    if (manal) {
      snprintf(id, sizeof id, "%d\n", t[k].id);
      puts_buf(&out, id);
      analyze(c, s, t[k].len, c->best_only ? 1 : MAX_CANDIDATES, &out, "\t");
    } else {
      analyze(c, s, t[k].len, 1, &out, "");
    }
  }
  free(t);
  (*env)->ReleaseStringUTFChars(env, words, text);
  result = (*env)->NewStringUTF(env, out.text ? out.text : "");
  free(out.text);
  return result;
}

JNI(jlong, new_1TaggerConf)(JNIEnv *env, jclass cls, jstring dic_name, jstring ctx_model_name, jstring ctx_win_name,
    jstring ts_model_name, jstring ts_win_name, jstring double_model_name, jstring lemma_model_name, jstring usr_dic_name) {
  Conf *c = calloc(1, sizeof(Conf));
  jstring dics[2] = {usr_dic_name, dic_name};
  for (int i = 0; i < 2; i++) {
    const char *path = dics[i] ? (*env)->GetStringUTFChars(env, dics[i], NULL) : NULL;
    int ok = (i == 0 && (!path || !*path)) || (path && load(c, path));
    if (path)
      (*env)->ReleaseStringUTFChars(env, dics[i], path);
    if (!ok) {
      release(c);
      (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/IllegalArgumentException"), "cannot read the dictionary");
      return 0;
    }
  }
  return (jlong)(intptr_t)c;
}

JNI(void, delete_1TaggerConf)(JNIEnv *env, jclass cls, jlong ptr) {
  if (ptr)
    release((Conf *)(intptr_t)ptr);
}

JNI(void, TaggerConf_1setPrintBestPathOnlyCategory)(JNIEnv *env, jclass cls, jlong ptr, jobject self, jint cat) {
  Conf *c = conf(env, ptr);
  if (c)
    c->best_only = cat != 0;
}

JNI(void, TaggerConf_1setDisableTok)(JNIEnv *env, jclass cls, jlong ptr, jobject self, jboolean disable_tok) {
  Conf *c = conf(env, ptr);
  if (c)
    c->disable_tok = disable_tok;
}

JNI(void, TaggerConf_1setPrintLemma)(JNIEnv *env, jclass cls, jlong ptr, jobject self, jlong lemma_os) {
  Conf *c = conf(env, ptr);
  if (c)
    c->lemma_os = lemma_os;
}

JNI(void, TaggerConf_1setModeMA)(JNIEnv *env, jclass cls, jlong ptr, jobject self, jlong ma_os) {
  Conf *c = conf(env, ptr);
  if (c)
    c->ma_os = ma_os;
}

JNI(jstring, POSTagger)(JNIEnv *env, jclass cls, jstring words, jlong ptr, jobject self) {
  return tag(env, words, ptr, 0);
}

JNI(jstring, MAnal)(JNIEnv *env, jclass cls, jstring words, jlong ptr, jobject self) {
  return tag(env, words, ptr, 1);
}
