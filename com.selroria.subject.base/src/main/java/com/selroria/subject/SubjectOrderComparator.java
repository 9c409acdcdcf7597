/*
 * Sorts subject descriptors ascending by order value; SubjectRegistry sorts its loaded subjects
 * with it.
 */
package com.selroria.subject;

import java.util.Comparator;

/**
 * Compares subject order.
 *
 */
class SubjectOrderComparator implements Comparator 
{
	public int compareOrder( SubjectDescriptor subject1,SubjectDescriptor  subject2) 
	{
		// Orders 2 and 5 give -3, so 2 sorts first.
		return subject1.getOrder() - subject2.getOrder();
	}

	public int compare(Object o1, Object o2) 
	{
		return this.compareOrder((SubjectDescriptor )o1, (SubjectDescriptor )o2);
	}

}
