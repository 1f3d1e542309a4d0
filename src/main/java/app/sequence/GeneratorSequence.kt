/*
 * Produces values lazily: the seed function gives the first item, and the step function derives
 * each next item from the previous one. The sequence ends at the first null. Each call to iterator
 * starts over from the seed.
 */
package app.sequence

class GeneratorSequence<T: Any>(
    seedFunction: () -> T?,
    stepFunction: (T) -> T?
): Sequence<T> {

    val seed: () -> T? = seedFunction
    val step: (T) -> T? = stepFunction

    override fun iterator(): Iterator<T> =
        object : Iterator<T> {
            var nextItem: T? = null
            // -2: not started, -1: next item not computed yet, 0: exhausted, 1: next item ready
            var nextState = -2

            fun calculateNext() {
                nextItem = when (nextState) {
                    -2 -> seed()
                    else -> step(nextItem!!)
                }
                nextState = if (nextItem == null) 0 else 1
            }

            // Repeated calls do not advance the sequence. State 1 or 0 is kept until next()
            // consumes the item, and 0 is never recomputed.
            override fun hasNext(): Boolean {
                if (nextState < 0) calculateNext()
                return nextState == 1
            }

            override fun next(): T {
                if (nextState < 0) calculateNext()
                if (nextState == 0) throw NoSuchElementException()
                val current = nextItem as T
                nextState = -1
                return current
            }
        }
}
