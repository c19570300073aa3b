/*
 * Keeps a stack of basket snapshots so that edits can be tried in a transaction and then committed
 * or rolled back. The bottom entry holds the initial model under the root id. beginTransaction
 * pushes a copy of the top model under a new id, commit moves the top model into the entry below
 * it, and rollback pops entries down to a given id. The public suspend methods run under one mutex
 * and return the model that is then on top.
 */
package app.basket7

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.Logger

class TransactionModelStack(initialModel: BasketItem) {

    //region Transaction Stack
    private val mutex = Mutex()

    data class ProductModelEntry(
        val id: String = ROOT_TRANSACTION_ID,
        val model: BasketItem,
    )

    /**
     * Never empty: the root entry sits at index 0 and nothing pops it, because rollback stops at
     * the matching entry and commit refuses the root id.
     */
    private val transactions = mutableListOf(ProductModelEntry(model = initialModel))

    /**
     * Reads the top entry directly, without taking the mutex.
     */
    val currentModel: BasketItem get() = transactions.last().model

    private fun peekModel() = transactions.last().model
    private fun peekTransactionId() = transactions.last().id

    private fun describeStack(list: List<ProductModelEntry>): String =
        list.joinToString(" -> ", "TransactionsStack=[") { modelEntry ->
            "${modelEntry.id}:(${
                modelEntry.model.getSelectedModifiers().joinToString { selectedModifier ->
                    "\"${selectedModifier.productModifier.name}\"x${selectedModifier.quantity}"
                }
            })"
        } + "]"

    private fun logStack() {
        Logger.log("stack = ${describeStack(transactions)}")
    }

    //when rollback need to remove all items from stack that are after the line we're looking for
    private fun rollbackInternal(transactionId: String): Boolean {
        // Searches from the top, so the nearest match wins. Ids stay unique because
        // beginTransaction pushes an id only when it is not already on the stack.
        val rollbackToIndex =
            transactions.withIndex().reversed().firstOrNull { it.value.id == transactionId }

        rollbackToIndex?.also { indexedValue ->
            while (transactions.last().id != indexedValue.value.id) {
                Logger.log("internalRollbackTo($transactionId) rolled out ${transactions.last().id}")
                rollbackInternal()
            }
        }

        // Returns false and leaves the stack untouched when the id is not present.
        return transactions.last().id == transactionId
    }

    private fun rollbackInternal(): ProductModelEntry = transactions.removeAt(transactions.lastIndex)

    private fun requireNotRoot(transactionId: String) {
        check(transactionId != ROOT_TRANSACTION_ID) {
            "transactionId == $ROOT_TRANSACTION_ID is not allowed."
        }
    }

    suspend fun beginTransaction(
        transactionId: String,
    ): BasketItem = mutex.withLock {
        Logger.log("beginTransaction($transactionId) START")

        //new transaction starts from the point provided by transaction ID, not just putting new item on the TOP of the stack
        requireNotRoot(transactionId)

        //to make sure we're on the transaction ID
        rollbackInternal(transactionId)

        //check if transaction already begun
        if (transactions.last().id != transactionId) {
            val t0 = System.currentTimeMillis()
            // Pushes a copy of the current top model under the new id; for example, ROOT -> A
            // becomes ROOT -> A -> C for beginTransaction("C").
            transactions.add(ProductModelEntry(transactionId, peekModel().copy()))
            val dt = System.currentTimeMillis() - t0
            Logger.log("beginTransaction($transactionId, ...) deepCopyTime = $dt")
        } else Logger.log("beginTransaction($transactionId, ...) already on TOP")

        Logger.log("beginTransaction($transactionId, ...) END")
        logStack()
        return peekModel()
    }

    suspend fun commitTransaction(transactionId: String): BasketItem =
        mutex.withLock {
            Logger.log("commitTransaction($transactionId) START")

            requireNotRoot(transactionId)

            // Only the top transaction can be committed; any other id, even one lower in the
            // stack, is logged and ignored.
            if (peekTransactionId() == transactionId) {
                val model = transactions.last().model
                transactions.remove(transactions.last())
                //re-save the committed model under the id of the new top entry
                val id = peekTransactionId()
                // Example: with ROOT -> A -> B, commitTransaction("B") leaves ROOT -> A, where A
                // now holds B's model.
                transactions[transactions.lastIndex] = ProductModelEntry(id, model)
                Logger.log("commitTransaction($transactionId) SUCCESS")
            } else Logger.log("commitTransaction($transactionId) no such transaction IGNORE")
            logStack()
            return peekModel()
        }

    suspend fun rollbackTo(transactionId: String): BasketItem = mutex.withLock {
        Logger.log("rollbackTo($transactionId) START")

        // An unknown id pops nothing, so the current top model is returned unchanged.
        rollbackInternal(transactionId)

        Logger.log("rollbackTo($transactionId) END")
        logStack()
        return peekModel()
    }

    /**
     * Delegates to rollbackTo, which takes the mutex itself.
     */
    suspend fun rollbackToRoot(): BasketItem = rollbackTo(ROOT_TRANSACTION_ID)

    companion object {
        private const val ROOT_TRANSACTION_ID = "ROOT_TRANSACTION_ID"
    }
}
