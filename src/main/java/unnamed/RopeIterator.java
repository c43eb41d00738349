/*
 * Walks the leaves of a binary tree from left to right, using an explicit stack of nodes whose
 * right side has not yet been visited. Kind 0 walks RopeBranch and RopeLeaf trees; kind 1 walks
 * zziei trees, stacking p1 nodes and yielding ByteStringLeaf leaves. Each constructor pushes the
 * left spine and makes the leftmost leaf current. Each next call returns the current leaf, then
 * pops a node, descends the left spine of its right side and stops at the first non-empty leaf.
 * hasNext is true while a current leaf remains, and remove always throws.
 */
package unnamed;

import com.google.android.gms.internal.ads.zziei;

import java.util.ArrayDeque;
import java.util.Iterator;

public final class RopeIterator implements Iterator {
    public final int kind;
    /**
     * Null when the root is itself a leaf, in which case iteration yields only that leaf.
     */
    public final ArrayDeque stack;
    public Object current;

    public RopeIterator(RopeNode ropeNode) {
        this.kind = 0;
        if (ropeNode instanceof RopeBranch) {
            RopeBranch ropeBranch = (RopeBranch) ropeNode;
            ArrayDeque arrayDeque = new ArrayDeque(ropeBranch.depth);
            this.stack = arrayDeque;
            arrayDeque.push(ropeBranch);
            RopeNode node = ropeBranch.left;
            while (node instanceof RopeBranch) {
                RopeBranch branch = (RopeBranch) node;
                this.stack.push(branch);
                node = branch.left;
            }
            // The leftmost leaf becomes current even when it is empty; only leaves reached later
            // are checked for emptiness.
            this.current = (RopeLeaf) node;
            return;
        }
        this.stack = null;
        this.current = (RopeLeaf) ropeNode;
    }

    // Returns the current leaf and advances to the next non-empty one.
    public RopeLeaf nextStringLeaf() {
        RopeLeaf result = (RopeLeaf) this.current;
        RopeLeaf nextLeaf = null;
        // Past the end, ErrorLogger.report is called and null is returned instead of throwing
        // NoSuchElementException.
        if (result == null) {
            ErrorLogger.report();
            return null;
        }
        while (true) {
            ArrayDeque arrayDeque = this.stack;
            if (arrayDeque == null || arrayDeque.isEmpty()) {
                break;
            }
            // Example: for root B(B(a,b),c) the constructor stacks the root and the inner B and
            // makes a current. The first call returns a, pops the inner B and lands on b. The
            // second call returns b, pops the root and lands on c. The third call returns c, finds
            // the stack empty and leaves current null.
            RopeNode ropeNode = ((RopeBranch) arrayDeque.pop()).right;
            while (ropeNode instanceof RopeBranch) {
                RopeBranch ropeBranch = (RopeBranch) ropeNode;
                arrayDeque.push(ropeBranch);
                ropeNode = ropeBranch.left;
            }
            RopeLeaf ropeLeaf = (RopeLeaf) ropeNode;
            // Empty leaves are passed over by popping again, so an empty leaf is returned only if
            // it was the first one.
            if (!ropeLeaf.isEmpty()) {
                nextLeaf = ropeLeaf;
                break;
            }
        }
        this.current = nextLeaf;
        return result;
    }

    // Returns the current leaf and advances to the next non-empty one.
    public ByteStringLeaf nextByteLeaf() {
        ByteStringLeaf result = (ByteStringLeaf) this.current;
        ByteStringLeaf nextLeaf = null;
        if (result == null) {
            ErrorLogger.report();
            return null;
        }
        while (true) {
            ArrayDeque arrayDeque = this.stack;
            if (arrayDeque == null || arrayDeque.isEmpty()) {
                break;
            }
            // Same walk as nextStringLeaf: field c is taken from the popped node and field b is
            // followed while descending, the positions that right and left hold in the kind 0
            // walk.
            zziei node = ((com.google.android.gms.internal.ads.p1) arrayDeque.pop()).c;
            while (node instanceof com.google.android.gms.internal.ads.p1) {
                com.google.android.gms.internal.ads.p1 branch = (com.google.android.gms.internal.ads.p1) node;
                arrayDeque.push(branch);
                node = branch.b;
            }
            ByteStringLeaf byteStringLeaf = (ByteStringLeaf) node;
            // A leaf for which zzs() is true is skipped, just as isEmpty() skips leaves in the
            // kind 0 walk.
            if (!byteStringLeaf.zzs()) {
                nextLeaf = byteStringLeaf;
                break;
            }
        }
        this.current = nextLeaf;
        return result;
    }

    @Override
    public final boolean hasNext() {
        // Kind decides which leaf type current is cast to before the null test.
        switch (this.kind) {
            case 0:
                return ((RopeLeaf) this.current) != null;
            default:
                return ((ByteStringLeaf) this.current) != null;
        }
    }

    @Override
    public final Object next() {
        // Kind is fixed by the constructor, so the casts in each next method match the tree that
        // was passed in.
        switch (this.kind) {
            case 0:
                return nextStringLeaf();
            default:
                return nextByteLeaf();
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    public RopeIterator(zziei root) {
        this.kind = 1;
        if (root instanceof com.google.android.gms.internal.ads.p1) {
            com.google.android.gms.internal.ads.p1 rootBranch = (com.google.android.gms.internal.ads.p1) root;
            ArrayDeque arrayDeque = new ArrayDeque(rootBranch.e);
            this.stack = arrayDeque;
            arrayDeque.push(rootBranch);
            zziei node = rootBranch.b;
            while (node instanceof com.google.android.gms.internal.ads.p1) {
                com.google.android.gms.internal.ads.p1 branch = (com.google.android.gms.internal.ads.p1) node;
                this.stack.push(branch);
                node = branch.b;
            }
            this.current = (ByteStringLeaf) node;
            return;
        }
        this.stack = null;
        this.current = (ByteStringLeaf) root;
    }
}
