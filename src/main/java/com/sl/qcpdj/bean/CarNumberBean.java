package com.sl.qcpdj.bean;

/**
 * The plate-recognition reply of the OCR service: {"words_result": {"number": "...", "color": "..."}}.
 */
public class CarNumberBean {
    private WordsResultBean words_result;

    public WordsResultBean getWords_result() {
        return words_result;
    }

    public static class WordsResultBean {
        private String number;
        private String color;

        public String getNumber() {
            return number;
        }
    }
}
