package com.sl.qcpdj.bean;

/**
 * The disposal screen holds one of these for its uploads; nothing is read from or written to it.
 */
public class UpLoadBean {
}
