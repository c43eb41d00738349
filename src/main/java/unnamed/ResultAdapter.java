/*
 * Adapts a ViewHolderRef to DefaultsHelper: createResult builds a new TaggedResult from the ref's
 * label and tag, and getCount returns its count.
 */
package unnamed;

public final class ResultAdapter extends DefaultsHelper {
    public final ViewHolderRef ref;

    public ResultAdapter(ViewHolderRef ref) {
        this.ref = ref;
    }

    @Override
    public final BaseResult createResult() {
        ViewHolderRef ref = this.ref;
        // Fields of the wrong type throw ClassCastException here; each call creates a fresh
        // TaggedResult.
        return new TaggedResult((String) ref.label, (TypedTag) ref.tag);
    }

    @Override
    public final Integer getCount() {
        return (Integer) this.ref.count;
    }
}
