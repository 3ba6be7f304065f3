// Stand-in for Compose's LayoutNode: one recorded node of a composition.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class UiNode {
    public String kind, text, label;
    public Action onClick;
    public Object policy, locals, modifier, style, shape;
    public Integer keyHash;
    public long color;
    public final List<UiNode> children = new ArrayList<>();

    public UiNode(String kind) {
        this.kind = kind;
    }

    // Records the modifier; an enabled clickable (enabled, label, role, action) in it makes the node clickable
    public void setModifier(Object m) {
        modifier = m;
        for (UiModifier e : UiModifier.elements((UiModifier) m)) {
            if (e instanceof ModifierElement k && k.name.equals("clickable") && (Boolean) k.values[0]) {
                label = (String) k.values[1];
                onClick = (Action) k.values[3];
            }
        }
    }

    void render(StringBuilder b, int depth) {
        b.append("  ".repeat(depth)).append(kind);
        boolean icon = kind.equals("icon");
        if (icon) {
            b.append(' ').append(text);
        }
        String quoted = icon ? label : text;
        if (quoted != null) {
            b.append(" \"").append(quoted).append('"');
        }
        if (onClick != null) {
            b.append(" [click \"").append(label).append("\"]");
        }
        b.append('\n');
        children.forEach(c -> c.render(b, depth + 1));
    }

    /**
     * Depth-first, this returns the outermost clickable node whose click label is t or whose
     * subtree has a text node reading t; Compose's LayoutNode has no such lookup.
     */
    UiNode find(String t) {
        if (onClick != null && (t.equals(label) || shows(t))) {
            return this;
        }
        return children.stream().map(c -> c.find(t)).filter(f -> f != null).findFirst().orElse(null);
    }

    boolean shows(String t) {
        return kind.equals("text") && t.equals(text) || children.stream().anyMatch(c -> c.shows(t));
    }
}
