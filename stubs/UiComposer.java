// Stand-in for Compose's Composer: records one composition pass as a node tree.
package unnamed;

import android.content.Context;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Supplier;

public final class UiComposer {
    public final Context context;
    public UiNode root = new UiNode("layout");
    public boolean inserting = true;
    public long compoundKeyHash;
    final ArrayDeque<UiNode> nodes = new ArrayDeque<>();
    // The restart scopes of this pass, innermost first (a host re-runs their blocks)
    public final List<RestartScope> scopes = new ArrayList<>();
    // Open groups: {REPLACE, NODE or RESTART, the compound key hash before it, the key}
    private static final int REPLACE = 0, NODE = 1, RESTART = 2;
    private final ArrayDeque<long[]> groups = new ArrayDeque<>();
    private final List<Object> slots = new ArrayList<>();
    private final Map<CompositionKey, Object> locals = new HashMap<>();
    private int slot;

    public UiComposer(Context context) {
        this.context = context;
        nodes.push(root);
    }

    private void start(int key, int kind) {
        groups.push(new long[]{kind, compoundKeyHash, key});
        compoundKeyHash = Long.rotateLeft(compoundKeyHash, 3) ^ key;
    }

    public UiComposer startRestartGroup(int key) {
        start(key, RESTART);
        return this;
    }

    public void startReplaceGroup(int key) {
        start(key, REPLACE);
    }

    public void startDefaults() {
        start(-127, REPLACE);
    }

    public void endDefaults() {
        end(false);
    }

    public void startReusableNode() {
        start(125, NODE);
    }

    // true closes a node group and its node, false a replace group
    public void end(boolean node) {
        close(node ? NODE : REPLACE);
        if (node) {
            nodes.pop();
        }
    }

    public RestartScope endRestartGroup() {
        // Always returns a scope, where Compose's endRestartGroup may return null when nothing
        // needs a restart.
        RestartScope scope = new RestartScope((int) close(RESTART)[2]);
        scopes.add(scope);
        return scope;
    }

    private long[] close(int kind) {
        long[] g = groups.poll();
        if (g == null || g[0] != kind) {
            throw new IllegalStateException(g == null ? "No open group" : "Group kind mismatch");
        }
        compoundKeyHash = g[1];
        return g;
    }

    // Nothing to skip over: no earlier tree is kept, and shouldExecute runs every body
    public void skipToGroupEnd() {
    }

    public void createNode(NodeConstructor factory) {
        nodes.push(add(factory.create()));
    }

    // No earlier tree is kept: a new layout node takes its place
    public void useNode() {
        createNode(LayoutNodes.constructor);
    }

    UiNode add(UiNode n) {
        nodes.peek().children.add(n);
        return n;
    }

    UiNode leaf(String kind, Object modifier) {
        UiNode n = new UiNode(kind);
        n.setModifier(modifier);
        return add(n);
    }

    public Object rememberedValue() {
        if (inserting) {
            return ComposerSlots.empty;
        }
        if (slot == slots.size()) {
            slots.add(ComposerSlots.empty);
        }
        return slots.get(slot++);
    }

    public void updateRememberedValue(Object value) {
        if (inserting) {
            slots.add(value);
        } else {
            slots.set(slot - 1, value);
        }
    }

    // remember { init() }
    public <T> T cache(Supplier<T> init) {
        Object o = rememberedValue();
        if (o == ComposerSlots.empty) {
            updateRememberedValue(o = init.get());
        }
        return (T) o;
    }

    // A new pass over the same slots: remembered values are read back, the tree is built anew
    public void recompose() {
        inserting = false;
        slot = 0;
        root = new UiNode("layout");
        nodes.clear();
        nodes.push(root);
    }

    public boolean changed(Object value) {
        Object o = rememberedValue();
        if (o != ComposerSlots.empty && Objects.equals(o, value)) {
            return false;
        }
        updateRememberedValue(value);
        return true;
    }

    public boolean changedInstance(Object value) {
        if (rememberedValue() == value) {
            return false;
        }
        updateRememberedValue(value);
        return true;
    }

    public boolean changedInt(int value) {
        return changed((Object) value);
    }

    public boolean changed(long value) {
        return changed((Object) value);
    }

    public boolean changed(boolean value) {
        return changed((Object) value);
    }

    // As in a first composition, every body runs: no earlier tree is kept to skip to
    public boolean shouldExecute(int bit0, boolean paramsChanged) {
        return true;
    }

    public boolean getDefaultsInvalid() {
        return inserting;
    }

    public LocalValues currentLocals() {
        return new LocalValues(new HashMap<>(locals));
    }

    public Object consume(CompositionKey key) {
        return locals.computeIfAbsent(key, k -> k.defaults.apply(this));
    }

    public void provide(CompositionKey key, Object value) {
        // Holds for every later consume, even after recompose, whereas Compose's
        // CompositionLocalProvider scopes a value to its content only.
        locals.put(key, value);
    }

    // The tree under root, 2 spaces a level, one node a line
    public String render() {
        if (!groups.isEmpty()) {
            throw new IllegalStateException(groups.size() + " groups left open");
        }
        StringBuilder b = new StringBuilder();
        root.children.forEach(n -> n.render(b, 0));
        return b.toString();
    }

    // Runs the first clickable node (depth-first) showing text or labelled with it
    public void click(String text) {
        UiNode n = root.find(text);
        if (n == null) {
            throw new IllegalStateException("Nothing clickable shows " + text);
        }
        n.onClick.invoke();
    }
}
