/*
 * Plain data holder for a scanned tag. It stores key, value, extra, detail, earmark and weight
 * strings, plus a list of TagDetail entries that each carry a name, weight and length. Every
 * string field starts as the empty string, while items stays null until setItems is called.
 */
package unnamed;

import java.util.List;

public class TagResult {
    private String key = "";

    /**
     * getItems returns the stored list itself, so changes through it change this object.
     */
    private List<TagDetail> items;

    public List<TagDetail> getItems() {
        return items;
    }

    public void setItems(List<TagDetail> items) {
        this.items = items;
    }



    public String getEarmark() {
        return earmark;
    }

    public void setEarmark(String earmark) {
        this.earmark = earmark;
    }

    private String earmark="";
    private String weight = "";

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getWeight() {
        return weight;
    }

    /**
     * Returns only key, so wherever the object is printed or shown as text, only the key appears.
     */
    @Override
    public String toString() {
        return key;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public String getExtra() {
        return extra;
    }

    private String value = "";
    private String extra = "";
    private String detail = "";

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * Static nested class, so entries can be created without a TagResult; its three fields also
     * start as empty strings.
     */
    public static class TagDetail{
        private String name="";
        private String weight="";
        private String length="";

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getLength() {
            return length;
        }

        public void setLength(String length) {
            this.length = length;
        }
    }
}
