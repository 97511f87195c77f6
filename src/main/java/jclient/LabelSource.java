package jclient;

/** Shows labels by key. */
public interface LabelSource {
    void setLabel(String key, String label);
}
