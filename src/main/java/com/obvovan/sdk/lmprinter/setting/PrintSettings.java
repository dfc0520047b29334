package com.obvovan.sdk.lmprinter.setting;

/**
 * Marks a class that holds the settings of a print job.
 */
public interface PrintSettings {
}
