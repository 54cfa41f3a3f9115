// Stand-in server endpoints (not the platform's) of the shared helpers.
package com.sl.qcpdj.standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in endpoints of the shared helpers: the file upload (api/Upload, multipart fields "key" and "file") that
 * ImageUploader posts photos and signatures to. Each upload is recorded in the store's "uploads" (key, file
 * name, size) and answered with the address the file is kept under.
 */
public class HelpersEndpoints implements Endpoints {
    private static final Pattern PART = Pattern.compile(
            "Content-Disposition: form-data; name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?\\r\\n(?:[^\\r\\n]+\\r\\n)*\\r\\n(.*?)\\r\\n--",
            Pattern.DOTALL);

    @Override
    public void register(StandInServer server) {
        server.on("/api/Upload", r -> {
            String key = null;
            String fileName = null;
            int size = 0;
            Matcher m = PART.matcher(r.body);
            while (m.find()) {
                if ("key".equals(m.group(1))) {
                    key = m.group(3);
                } else if ("file".equals(m.group(1))) {
                    fileName = m.group(2);
                    size = m.group(3).length();
                }
            }
            if (key == null || key.isEmpty() || fileName == null) {
                return StandInServer.Reply.json(Envelopes.mobileError("缺少上传文件"));
            }
            JsonObject upload = new JsonObject();
            upload.addProperty("key", key);
            upload.addProperty("fileName", fileName);
            upload.addProperty("size", size);
            server.store().add("uploads", upload);
            return StandInServer.Reply.json(Envelopes.mobile(new JsonPrimitive("http://" + r.host + "/upload/" + key)));
        });
    }
}
