package me.zenmenia.sigma_mobile_app.presentation.screens.grades

// Default content type for list items: every item yields null
class DefaultItemContentType : (Any?) -> Any? {
    /**
     * Returning null gives every item the same content type, so items can be reused for one
     * another.
     */
    override fun invoke(item: Any?): Any? = null
}
