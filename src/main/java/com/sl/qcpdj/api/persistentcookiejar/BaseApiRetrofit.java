/*
 * Builds one OkHttpClient with fixed timeouts and a cookie jar that mirrors its cookies into
 * SharedPreferences. The jar reads the stored entries once, when it is constructed.
 * saveFromResponse replaces any cookie with the same domain, path and name, both in memory and in
 * the file. loadForRequest hands back only the unexpired cookies that match the request URL. Each
 * stored entry is the response URL, a newline, then the cookie text.
 */
package com.sl.qcpdj.api.persistentcookiejar;

import android.content.Context;
import android.content.SharedPreferences;

import com.sl.qcpdj.base.MyApplication;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * The HTTP client of ApiRetrofit: keeps the cookies the servers set across runs (in their own
 * preferences file) and uses the JVM's proxy setting like every client of the app.
 */
public class BaseApiRetrofit {

    private final OkHttpClient client;

    public BaseApiRetrofit() {
        // Connect gets 30 seconds; read and write get 60 each. If getContext() is still null, the
        // jar keeps cookies in memory only.
        client = new OkHttpClient.Builder()
                .cookieJar(new PersistentCookieJar(MyApplication.getContext()))
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    public OkHttpClient getClient() {
        return client;
    }

    /** Cookies kept in memory and in the preferences file "qcpdj_cookies" (one line each). */
    static class PersistentCookieJar implements CookieJar {
        private final List<Cookie> cookies = new ArrayList<>();
        private final SharedPreferences prefs;

        PersistentCookieJar(Context context) {
            // A null context leaves prefs null, and every later prefs use checks for that.
            prefs = context == null ? null : context.getSharedPreferences("qcpdj_cookies", Context.MODE_PRIVATE);
            if (prefs != null) {
                for (Object value : prefs.getAll().values()) {
                    String[] parts = String.valueOf(value).split("\n", 2);
                    HttpUrl url = parts.length == 2 ? HttpUrl.parse(parts[0]) : null;
                    // Cookie.parse gives null for text that is invalid for the stored URL, and
                    // such entries are dropped. Expired cookies are still loaded but are filtered
                    // out in loadForRequest.
                    Cookie cookie = url == null ? null : Cookie.parse(url, parts[1]);
                    if (cookie != null) cookies.add(cookie);
                }
            }
        }

        @Override
        public synchronized void saveFromResponse(HttpUrl url, List<Cookie> received) {
            SharedPreferences.Editor editor = prefs == null ? null : prefs.edit();
            for (Cookie cookie : received) {
                // The key identifies a cookie, for example "a.com|/|SID". The same key names its
                // preference entry, so putString overwrites the earlier stored copy.
                String key = cookie.domain() + "|" + cookie.path() + "|" + cookie.name();
                // Removing every earlier cookie with this key keeps at most one per key in the
                // list.
                for (Iterator<Cookie> it = cookies.iterator(); it.hasNext(); ) {
                    Cookie old = it.next();
                    if ((old.domain() + "|" + old.path() + "|" + old.name()).equals(key)) it.remove();
                }
                cookies.add(cookie);
                // The response URL is stored so that Cookie.parse can validate the cookie's domain
                // against it on the next start.
                if (editor != null) editor.putString(key, url + "\n" + cookie);
            }
            // One asynchronous apply covers all cookies of a response.
            if (editor != null) editor.apply();
        }

        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> matching = new ArrayList<>();
            // The check is against the wall clock, so a cookie whose expiresAt equals now is not
            // sent.
            long now = System.currentTimeMillis();
            for (Cookie cookie : cookies) {
                if (cookie.expiresAt() > now && cookie.matches(url)) matching.add(cookie);
            }
            // A fresh list is returned each time, so callers never touch the jar's own list.
            return matching;
        }
    }
}
