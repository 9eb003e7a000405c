package kotlin.text

/*
 * Appends [element] to this appendable, converting it with [transform] when one is given.
 * Characters and character sequences are appended as they are, other values as their string form.
 */
internal inline fun <T> Appendable.appendElement(element: T, noinline transform: ((T) -> CharSequence)?) {
    // A transform, when given, takes precedence even for characters and character sequences.
    when {
        transform != null -> append(transform(element))
        // A null element matches this branch too, and Appendable writes it as "null".
        element is CharSequence? -> append(element)
        element is Char -> append(element)
        else -> append(element.toString())
    }
}
