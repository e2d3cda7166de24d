/*
 * Maps the JDBC type code of each result-set column onto a coarse category. The constructor fills
 * two parallel lists in column order, so index i of the names list matches index i of the types
 * list. getColumnTypesFilter applies the same grouping as numeric codes, reads the metadata afresh
 * and keeps no state.
 */
package zalranex.model;

import java.sql.ResultSetMetaData;
import java.sql.Types;
import java.util.ArrayList;

/** Handles Column types */
public class ColumnTypes {

	/** Global Local Variables ***/
	private ArrayList	listColDataType		=	new ArrayList();
	private ArrayList	listColumnNames		=	new ArrayList();

	public ColumnTypes(){

	}

	/** Constructor */
	public ColumnTypes(ResultSetMetaData rsmd,int intNumOfCols) throws Exception {
		// JDBC column indexes start at 1, so list index i-1 holds column i. Every integer and
		// floating type becomes "double precision". BIT, the binary types and any type not listed,
		// such as CHAR, fall to "varchar".
		for(int i=1;i<=intNumOfCols;i++ ){
			listColumnNames.add(rsmd.getColumnName(i));
			switch(rsmd.getColumnType(i)){
				case Types.VARCHAR :
					listColDataType.add("varchar");
				break;
				case Types.BIGINT :
					listColDataType.add("double precision");
				break;
				case Types.INTEGER :
					listColDataType.add("double precision");
				break;
				case Types.SMALLINT:
					listColDataType.add("double precision");
				break;
				case Types.DATE :
					listColDataType.add("date");
				break;
				case Types.DECIMAL :
					listColDataType.add("double precision");
				break;
				case Types.NUMERIC :
					listColDataType.add("double precision");
				break;
				case Types.BIT :
					listColDataType.add("varchar");
				break;
				case Types.TINYINT :
					listColDataType.add("double precision");
				break;
				case Types.BINARY :
					listColDataType.add("varchar");
				break;
				case Types.VARBINARY :
					listColDataType.add("varchar");
				break;
				case Types.LONGVARBINARY :
					listColDataType.add("varchar");
				break;
				case Types.DOUBLE :
					listColDataType.add("double precision");
				break;
				case Types.FLOAT :
					listColDataType.add("double precision");
				break;
				case Types.REAL :
					listColDataType.add("double precision");
				break;
				default:
					listColDataType.add("varchar");
				break;
			}
		}
	}

	/** return Column Types */
	public ArrayList getColumnTypes(){
		// Returns the field itself, so changes a caller makes to the list are seen by this object
		// too.
		return listColDataType;
	}

	/** return Columns */
	public ArrayList getColumnNames(){
		return listColumnNames;
	}

	/** Return Column Type codes: 1 text, 2 number, 3 date */
	public Integer[] getColumnTypesFilter(ResultSetMetaData rsmd,int intNumOfCols) throws Exception {
		// Array index i holds the code for JDBC column i+1. For example, columns VARCHAR, INTEGER,
		// DATE yield {1, 2, 3}.
		Integer colTypes[] 	=	new Integer[intNumOfCols];
		for(int i=0;i<intNumOfCols;i++ ){
			switch(rsmd.getColumnType(i+1)){
				case Types.VARCHAR :
					colTypes[i]	=	1;
				break;
				case Types.BIGINT :
					colTypes[i]	=	2;
				break;
				case Types.INTEGER :
					colTypes[i]	=	2;
				break;
				case Types.SMALLINT:
					colTypes[i]	=	2;
				break;
				case Types.DATE :
					colTypes[i]	=	3;
				break;
				case Types.DECIMAL :
					colTypes[i]	=	2;
				break;
				case Types.NUMERIC :
					colTypes[i]	=	2;
				break;
				case Types.BIT :
					colTypes[i]	=	1;
				break;
				case Types.TINYINT :
					colTypes[i]	=	2;
				break;
				case Types.BINARY :
					colTypes[i]	=	1;
				break;
				case Types.VARBINARY :
					colTypes[i]	=	1;
				break;
				case Types.LONGVARBINARY :
					colTypes[i]	=	1;
				break;
				case Types.DOUBLE :
					colTypes[i]	=	2;
				break;
				case Types.FLOAT :
					colTypes[i]	=	2;
				break;
				case Types.REAL :
					colTypes[i]	=	2;
				break;
				default:
					colTypes[i]	=	1;
				break;
			}
		}
		return colTypes;
	}

}
