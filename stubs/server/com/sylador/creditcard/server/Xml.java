package com.sylador.creditcard.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A reply element of the stand-in bank server: either a leaf with text or a container of
 * elements. Written the way the app's XmlToMapParser reads it: no whitespace around text, and a
 * container without children is left out (the app would read it as "" where it expects a Map).
 */
public class Xml {
    private final String name;
    private final String text;
    private final List<Xml> children;

    public Xml(String name) {
        this(name, null, new ArrayList<Xml>());
    }

    private Xml(String name, String text, List<Xml> children) {
        this.name = name;
        this.text = text;
        this.children = children;
    }

    /** Adds a leaf; null text is written as an empty element. Returns this container. */
    public Xml add(String name, Object text) {
        children.add(new Xml(name, text == null ? "" : String.valueOf(text), null));
        return this;
    }

    /** Adds a leaf for each entry of the map, in its order. Returns this container. */
    public Xml addAll(Map<String, ?> values) {
        for (Map.Entry<String, ?> entry : values.entrySet()) {
            add(entry.getKey(), entry.getValue());
        }
        return this;
    }

    /** Adds an element built elsewhere. Returns this container. */
    public Xml add(Xml element) {
        children.add(element);
        return this;
    }

    /** Adds a container and returns it. */
    public Xml child(String name) {
        Xml child = new Xml(name);
        children.add(child);
        return child;
    }

    public boolean isEmpty() {
        return children != null && children.isEmpty();
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder();
        write(out);
        return out.toString();
    }

    private void write(StringBuilder out) {
        if (children == null) {
            out.append('<').append(name).append('>');
            escape(text, out);
            out.append("</").append(name).append('>');
        } else if (!children.isEmpty()) {
            out.append('<').append(name).append('>');
            for (Xml child : children) {
                child.write(out);
            }
            out.append("</").append(name).append('>');
        }
    }

    private static void escape(String text, StringBuilder out) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': out.append("&amp;"); break;
                case '<': out.append("&lt;"); break;
                case '>': out.append("&gt;"); break;
                case '"': out.append("&quot;"); break;
                default: out.append(c);
            }
        }
    }
}
