/*
 * On a double click in the results view, calls onAddContactClicked on the owner's
 * SearchContactContent.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SearchResultDoubleClickListener extends MouseAdapter {
   @Override
   public void mouseClicked(MouseEvent event) {
      if(event.getClickCount() == 2) {
         SearchContactContent content = SearchResultsPanel.getSearchContent(this.view.owner());
         // When skipRecursion is unset, a missing content object ends the handler; otherwise the
         // lookup is repeated just before use.
         if(!LanguageListenerPanel.skipRecursion) {
            if(content == null) {
               return;
            }

            content = SearchResultsPanel.getSearchContent(this.view.owner());
         }

         content.onAddContactClicked();
      }

   }

   final SearchResultsPanel.ResultsView view;


   SearchResultDoubleClickListener(SearchResultsPanel.ResultsView view) {
      this.view = view;
   }
}
