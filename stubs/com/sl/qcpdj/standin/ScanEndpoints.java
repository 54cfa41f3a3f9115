// Stand-in server endpoints (not the platform's) of the scanning and camera part.
package com.sl.qcpdj.standin;

import com.google.gson.JsonObject;
import com.sl.qcpdj.standin.StandInServer.Reply;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.Base64;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The scanning and camera part: the body-length service (measures the animal in the photo along
 * the frame the app sends).
 */
public class ScanEndpoints implements Endpoints {

    /** The real width, in cm, that the measuring frame spans at the distance the app asks for. */
    static final double FRAME_WIDTH_CM = 200.0;

    @Override
    public void register(StandInServer s) {
        s.on("/api/PigLong/GetLength", r -> Reply.json(measure(r.form())));
    }

    /**
     * Measures the animal's length along the middle line of the frame (StartPoint to EndPoint in
     * the photo's pixels): the run from the first to the last pixel that stands out from the
     * frame's ends (the ground), scaled to the frame's real width; weight from length by the
     * girth-squared-times-length rule with girth taken as 0.95 of length.
     */
    static JsonObject measure(Map<String, String> form) {
        JsonObject reply = new JsonObject();
        try {
            int[] start = point(form.get("StartPoint"));
            int[] end = point(form.get("EndPoint"));
            BufferedImage photo = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(form.get("FileBase"))));
            if (photo == null) {
                return failure(reply, "图片无法识别");
            }
            int left = Math.max(0, start[0]), right = Math.min(photo.getWidth() - 1, end[0]);
            int y = Math.min(photo.getHeight() - 1, Math.max(0, (start[1] + end[1]) / 2));
            int width = right - left + 1;
            if (width < 20) {
                return failure(reply, "测量框无效");
            }
            int edge = Math.max(2, width / 20);
            double ground = 0;
            for (int i = 0; i < edge; i++) {
                ground += luminance(photo.getRGB(left + i, y)) + luminance(photo.getRGB(right - i, y));
            }
            ground /= 2 * edge;
            int first = -1, last = -1;
            for (int x = left; x <= right; x++) {
                if (Math.abs(luminance(photo.getRGB(x, y)) - ground) > 40) {
                    if (first < 0) first = x;
                    last = x;
                }
            }
            if (first < 0 || last - first + 1 < width / 20) {
                return failure(reply, "未识别到牲畜，请重新拍照");
            }
            double length = (last - first + 1) * FRAME_WIDTH_CM / width;
            double girth = 0.95 * length;
            double weight = girth * girth * length / 14400.0;
            reply.addProperty("IsSuccess", true);
            reply.addProperty("BodyLength", String.format(Locale.US, "%.1f", length));
            reply.addProperty("Weigth", String.format(Locale.US, "%.2f", weight));
            reply.addProperty("BeginWeigth", String.format(Locale.US, "%.2f", weight * 0.92));
            reply.addProperty("EndWeigth", String.format(Locale.US, "%.2f", weight * 1.08));
            reply.addProperty("Earmark", form.get("Earmark"));
            return reply;
        } catch (Exception e) {
            return failure(reply, "参数错误");
        }
    }

    private static JsonObject failure(JsonObject reply, String message) {
        reply.addProperty("IsSuccess", false);
        reply.addProperty("ErrorManssage", message);
        return reply;
    }

    private static int[] point(String text) {
        String[] parts = text.split(",");
        return new int[]{Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim())};
    }

    private static double luminance(int rgb) {
        return 0.299 * ((rgb >> 16) & 0xff) + 0.587 * ((rgb >> 8) & 0xff) + 0.114 * (rgb & 0xff);
    }
}
