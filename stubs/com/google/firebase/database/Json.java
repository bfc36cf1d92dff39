// Local replacement of the Firebase Realtime Database for this project (not the real client):
// reads and writes the tree's JSON file. Objects keep the file's key order; null members and
// empty objects are dropped (Firebase stores no empty node); an array becomes an object keyed
// "0", "1", ...; whole numbers are Long, others Double.
package com.google.firebase.database;

import java.util.LinkedHashMap;
import java.util.Map;

final class Json {
    private final String text;
    private int pos;

    private Json(String text) {
        this.text = text;
    }

    static Object parse(String text) {
        Json json = new Json(text);
        Object value = json.value();
        json.skipSpace();
        if (json.pos != text.length()) {
            throw json.error();
        }
        return value;
    }

    private Object value() {
        skipSpace();
        if (pos >= text.length()) {
            throw error();
        }
        char c = text.charAt(pos);
        if (c == '{' || c == '[') {
            char close = c == '{' ? '}' : ']';
            pos++;
            Map<String, Object> map = new LinkedHashMap<>();
            skipSpace();
            if (peek() == close) {
                pos++;
                return null;
            }
            while (true) {
                String key;
                if (c == '{') {
                    skipSpace();
                    key = string();
                    skipSpace();
                    expect(':');
                } else {
                    key = String.valueOf(map.size());
                }
                Object v = value();
                if (v != null) {
                    map.put(key, v);
                } else if (c == '[') {
                    map.put(key, null);
                }
                skipSpace();
                if (peek() == ',') {
                    pos++;
                } else {
                    expect(close);
                    break;
                }
            }
            map.values().removeIf(v -> v == null);
            return map.isEmpty() ? null : map;
        }
        if (c == '"') {
            return string();
        }
        if (text.startsWith("true", pos)) {
            pos += 4;
            return Boolean.TRUE;
        }
        if (text.startsWith("false", pos)) {
            pos += 5;
            return Boolean.FALSE;
        }
        if (text.startsWith("null", pos)) {
            pos += 4;
            return null;
        }
        // This is more lenient than standard JSON. It takes any run of sign, digit, dot and
        // exponent characters, so 007 is read as the Long 7, and +1 and .5 as the Doubles 1.0 and
        // 0.5, where standard JSON rejects them.
        int start = pos;
        while (pos < text.length() && "+-0123456789.eE".indexOf(text.charAt(pos)) >= 0) {
            pos++;
        }
        String number = text.substring(start, pos);
        try {
            if (number.matches("-?[0-9]+")) {
                try {
                    return Long.parseLong(number);
                } catch (NumberFormatException tooLong) {
                    return Double.parseDouble(number);
                }
            }
            return Double.parseDouble(number);
        } catch (NumberFormatException e) {
            pos = start;
            throw error();
        }
    }

    private String string() {
        expect('"');
        StringBuilder sb = new StringBuilder();
        while (true) {
            if (pos >= text.length()) {
                throw error();
            }
            char c = text.charAt(pos++);
            if (c == '"') {
                return sb.toString();
            }
            if (c != '\\') {
                sb.append(c);
                continue;
            }
            char e = text.charAt(pos++);
            switch (e) {
                case 'b': sb.append('\b'); break;
                case 'f': sb.append('\f'); break;
                case 'n': sb.append('\n'); break;
                case 'r': sb.append('\r'); break;
                case 't': sb.append('\t'); break;
                case 'u':
                    sb.append((char) Integer.parseInt(text.substring(pos, pos + 4), 16));
                    pos += 4;
                    break;
                // Standard JSON allows only the escapes listed above. Here a backslash before any
                // other character yields that character, so a backslash and q read as q.
                default: sb.append(e);
            }
        }
    }

    private char peek() {
        return pos < text.length() ? text.charAt(pos) : 0;
    }

    private void expect(char c) {
        if (peek() != c) {
            throw error();
        }
        pos++;
    }

    private void skipSpace() {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
            pos++;
        }
    }

    private DatabaseException error() {
        return new DatabaseException("Bad JSON in the database file at character " + pos);
    }

    /** The tree as indented JSON; an empty tree is {}. */
    static String write(Object node) {
        StringBuilder sb = new StringBuilder();
        write(sb, node == null ? new LinkedHashMap<>() : node, "");
        return sb.append('\n').toString();
    }

    private static void write(StringBuilder sb, Object node, String indent) {
        if (node instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) node;
            if (map.isEmpty()) {
                sb.append("{}");
                return;
            }
            sb.append("{\n");
            String inner = indent + "  ";
            boolean first = true;
            for (Map.Entry<?, ?> e : map.entrySet()) {
                if (!first) {
                    sb.append(",\n");
                }
                first = false;
                sb.append(inner);
                quote(sb, (String) e.getKey());
                sb.append(": ");
                write(sb, e.getValue(), inner);
            }
            sb.append('\n').append(indent).append('}');
        } else if (node instanceof String) {
            quote(sb, (String) node);
        } else {
            sb.append(node);
        }
    }

    private static void quote(StringBuilder sb, String s) {
        sb.append('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                default:
                    if (c < 0x20) {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        sb.append('"');
    }
}
