/*
 * A tag token of type 2. build and reset both run the base reset and then clear the attributes.
 * toString prints the tag name, or [unset] when it is null.
 */
package unnamed;

public final class TagDisplay extends TagBase
{
    /**
     * Constructs a {@code TagDisplay}.
     */
    public TagDisplay()
    {
        type = 2;
    }

    @Override
    public final ParseToken build()
    {
        reset();
        return this;
    }

    @Override
    public final TagBase reset()
    {
        super.reset();

        attributes = null;

        return this;
    }

    @Override
    public final String toString()
    {
        // Attributes are printed only when present and non-empty. After build or reset, the output
        // is just the name, for example <br>.
        if (hasAttributes() && attributes.size > 0) {
            final StringBuilder sb = new StringBuilder("<");
            sb.append(tagName != null ? tagName : "[unset]");
            sb.append(" ").append(attributes.toString()).append(">");
            return sb.toString();
        }
        else {
            final StringBuilder sb = new StringBuilder("<");
            sb.append(tagName != null ? tagName : "[unset]");
            sb.append(">");
            return sb.toString();
        }
    }
}
