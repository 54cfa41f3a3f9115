/*
 * Downloads small XML descriptors over HTTP and copies the text of known elements into bean fields
 * with an XmlPullParser. Each method opens a connection with a five-second connect timeout and
 * walks parser events until END_DOCUMENT. An exception stops the walk, and the method returns the
 * object with whatever was filled in up to that point. Unknown elements are ignored, and a
 * repeated element overwrites the earlier value. Only fetchUpdateInfo marks a failure, by setting
 * key "GETERROR".
 */
package unnamed;

import android.util.Xml;

import com.sl.qcpdj.bean.ArPluginBean;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class UpdateFetcher {

    /**
     * 获取更新信息
     */
    public static TagResult fetchUpdateInfo(String url) throws Exception {

        // Returned in every case, including after a failure.
        TagResult updateInfo = new TagResult();
        TagResult.TagDetail detail = null;
        // Replaced at START_DOCUMENT, so each parse starts with an empty list.
        List<TagResult.TagDetail> betaList = new ArrayList<>();
        try {
            URL address = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) address
                    .openConnection();
            conn.setConnectTimeout(5000);
            InputStream is = conn.getInputStream();

            XmlPullParser parser = Xml.newPullParser(); // 由android.util.Xml创建一个XmlPullParser实例

            parser.setInput(is, "utf-8"); // 设置输入流 并指明编码方式

            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        //可以在这里做初始化
                        betaList = new ArrayList<>();
                        break;
                    case XmlPullParser.START_TAG:
                        // nextText returns the element's text and leaves the parser on its
                        // END_TAG, so the following next() moves past that element.
                        if ("version".equals(parser.getName())) {
                            updateInfo.setKey(parser.nextText());
                        } else if ("url".equals(parser.getName())) {
                            updateInfo.setValue(parser.nextText());
                        } else if ("description".equals(parser.getName())) {
                            updateInfo.setExtra(parser.nextText());
                        } else if ("flag".equals(parser.getName())) {
                            updateInfo.setDetail(parser.nextText());
                        } else if ("minVersion".equals(parser.getName())) {
                            updateInfo.setEarmark(parser.nextText());
                        } else if ("beta".equals(parser.getName())) {
                            // Each <beta> element starts a new entry. Its versionbeta,
                            // descriptionbeta and urlbeta children fill the entry, and the closing
                            // tag appends it. A versionbeta child outside any <beta> finds detail
                            // null, and the resulting exception ends the parse as "GETERROR".
                            detail = new TagResult.TagDetail();
                        } else if ("versionbeta".equals(parser.getName())) {
                            detail.setName(parser.nextText());
                        } else if ("descriptionbeta".equals(parser.getName())) {
                            detail.setLength(parser.nextText());
                        } else if ("urlbeta".equals(parser.getName())) {
                            detail.setWeight(parser.nextText());
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        if (parser.getName().equals("beta")) {
                            betaList.add(detail);
                            detail = null;
                        }
                        break;
                }
                eventType = parser.next();
            }
        } catch (Exception e) {
            e.getMessage();
            // Errors do not propagate. The key becomes "GETERROR" while other fields keep what was
            // parsed before the failure.
            updateInfo.setKey("GETERROR");
        }
        // Items are always set, possibly empty, and keep every beta entry completed before any
        // error.
        updateInfo.setItems(betaList);

        return updateInfo;
    }

    /**
     * 获取插件信息
     */
    public static ArPluginBean fetchPluginInfo(String url) throws Exception {

        // Failures are swallowed silently. After a connection failure every field of the returned
        // bean is unset.
        ArPluginBean pluginBean = new ArPluginBean();
        try {
            URL address = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) address
                    .openConnection();
            conn.setConnectTimeout(5000);
            InputStream is = conn.getInputStream();

            XmlPullParser parser = Xml.newPullParser(); // 由android.util.Xml创建一个XmlPullParser实例

            parser.setInput(is, "utf-8"); // 设置输入流 并指明编码方式

            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        // Each recognised element maps to the field of the same name.
                        if ("description".equals(parser.getName())) {
                            pluginBean.setDescription(parser.nextText());
                        } else if ("ids".equals(parser.getName())) {
                            pluginBean.setIds(parser.nextText());
                        } else if ("title".equals(parser.getName())) {
                            pluginBean.setTitle(parser.nextText());
                        } else if ("version".equals(parser.getName())) {
                            pluginBean.setVersion(parser.nextText());
                        } else if ("url".equals(parser.getName())) {
                            pluginBean.setUrl(parser.nextText());
                        } else if ("name".equals(parser.getName())) {
                            pluginBean.setName(parser.nextText());
                        }else if ("activity".equals(parser.getName())) {
                            pluginBean.setActivity(parser.nextText());
                        }else if ("uninstall".equals(parser.getName())) {
                            pluginBean.setUninstall(parser.nextText());
                        }
                        break;
                }
                eventType = parser.next();
            }
        } catch (Exception e) {
        }

        return pluginBean;
    }

    /**
     * 获取通知信息
     */
    public static FileInfo fetchVersionNotice(String url) throws Exception {

        // The mapping is description to sourceName, flag to sourcePath, title to sourceType and
        // version to sourceUrl.
        FileInfo notice = new FileInfo();
        try {
            URL address = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) address
                    .openConnection();
            conn.setConnectTimeout(5000);
            InputStream is = conn.getInputStream();

            XmlPullParser parser = Xml.newPullParser(); // 由android.util.Xml创建一个XmlPullParser实例

            parser.setInput(is, "utf-8"); // 设置输入流 并指明编码方式

            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if ("description".equals(parser.getName())) {
                            notice.setSourceName(parser.nextText());
                        } else if ("flag".equals(parser.getName())) {
                            notice.setSourcePath(parser.nextText());
                        } else if ("title".equals(parser.getName())) {
                            notice.setSourceType(parser.nextText());
                        } else if ("version".equals(parser.getName())) {
                            notice.setSourceUrl(parser.nextText());
                        }
                        break;
                }
                eventType = parser.next();
            }
        } catch (Exception e) {
        }

        // On failure the notice is returned with only the fields read before the error.
        return notice;
    }
}
