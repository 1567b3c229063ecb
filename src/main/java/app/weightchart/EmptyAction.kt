/*
 * A shared singleton no-argument function that does nothing when invoked.
 */
package app.weightchart

object EmptyAction: ()-> Unit{

    override fun invoke() {

    }

}
