// Stand-in for the game's chat text (Text): literal or translatable, with appended parts, shown
// through a language map as the game shows it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public record class_2561(String text, boolean translatable, List<class_2561> siblings) {
    public static class_2561 method_43473() {
        return method_43470("");
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(key, true, new ArrayList<>());
    }

    public static class_2561 method_43470(String text) {
        return new class_2561(text, false, new ArrayList<>());
    }

    public static class_2561 method_30163(String text) {
        return method_43470(text);
    }

    public class_2561 method_10852(class_2561 sibling) {
        siblings.add(sibling);
        return this;
    }

    public String getString(Map<String, String> language) {
        StringBuilder shown = new StringBuilder(translatable ? language.getOrDefault(text, text) : text);
        siblings.forEach(sibling -> shown.append(sibling.getString(language)));
        return shown.toString();
    }
}
