package com.github.gzuliyujiang.oaid;

/**
 * Stand-in for the OAID library's callback: receives the OAID, or the reason there is none.
 */
public interface IGetter {

    void onOAIDGetComplete(String oaid);

    void onOAIDGetError(Exception e);
}
